/*
 * A Toothpick factory for ParentalCodePromptFragment. Each createInstance call builds a new
 * fragment with its no-argument constructor, then has the member injector fill its fields from the
 * target scope. The target scope is the given scope itself. Every annotation flag returns false,
 * so no scope, singleton or releasable rule applies.
 */
package com.obnomex.feature.parentalcontrol.presentation.tv

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class ParentalCodePromptFragment__Factory : Factory<ParentalCodePromptFragment> {
    private val memberInjector: MemberInjector<ParentalCodePromptFragment> = ParentalCodePromptFragment__MemberInjector()

    override fun createInstance(scope: Scope): ParentalCodePromptFragment {
        val targetScope = getTargetScope(scope)
        val parentalCodePromptFragment = ParentalCodePromptFragment()
        // Injection runs before the fragment is returned, so callers never receive it with config
        // unset.
        memberInjector.inject(parentalCodePromptFragment, targetScope)
        return parentalCodePromptFragment
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
