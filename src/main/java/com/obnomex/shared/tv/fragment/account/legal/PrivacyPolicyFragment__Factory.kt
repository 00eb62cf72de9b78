/*
 * Builds PrivacyPolicyFragment instances for Toothpick: createInstance calls the no-argument
 * constructor, then runs PrivacyPolicyFragment__MemberInjector against the same scope, so fields
 * are injected before the instance is returned. Every annotation query answers false, so no
 * scoping or singleton handling is requested.
 */
package com.obnomex.shared.tv.fragment.account.legal

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class PrivacyPolicyFragment__Factory : Factory<PrivacyPolicyFragment> {
    private val memberInjector: MemberInjector<PrivacyPolicyFragment> = PrivacyPolicyFragment__MemberInjector()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): PrivacyPolicyFragment {
        val targetScope = getTargetScope(scope)
        val instance = PrivacyPolicyFragment()
        memberInjector.inject(instance, targetScope)
        return instance
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
