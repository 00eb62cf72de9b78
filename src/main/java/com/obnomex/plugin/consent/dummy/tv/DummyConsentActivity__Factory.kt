/*
 * Creates DummyConsentActivity with its no-argument constructor, then fills its injected field
 * through the paired member injector, using the caller's scope.
 */
package com.obnomex.plugin.consent.dummy.tv

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class DummyConsentActivity__Factory : Factory<DummyConsentActivity> {
    private val memberInjector: MemberInjector<DummyConsentActivity> = DummyConsentActivity__MemberInjector()

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DummyConsentActivity {
        val targetScope = getTargetScope(scope)
        val activity = DummyConsentActivity()
        // Injection runs after construction and before the return, so deviceConsentStorage is
        // already set when the caller receives the activity.
        memberInjector.inject(activity, targetScope)
        return activity
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

}
