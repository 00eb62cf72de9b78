/*
 * Builds IsAccountCompleteUseCaseImpl for Toothpick by resolving UserSessionState and FormApi from
 * the requesting scope, in constructor order. The target scope is the one passed in, and all
 * annotation flags are false, so this type carries no scoping or singleton marking of its own.
 */
package com.obnomex.feature.authentication.data.completeaccount

import form.FormApi
import toothpick.Factory
import toothpick.Scope
import app.user.state.UserSessionState

@Suppress("ClassName")
class IsAccountCompleteUseCaseImpl__Factory : Factory<IsAccountCompleteUseCaseImpl> {
    override fun createInstance(scope: Scope): IsAccountCompleteUseCaseImpl {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance<UserSessionState>(UserSessionState::class.java)
        // Resolved by interface, so whatever FormApi the scope binds is passed on.
        val param2 = targetScope.getInstance<FormApi>(FormApi::class.java)
        return IsAccountCompleteUseCaseImpl(param1, param2)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
