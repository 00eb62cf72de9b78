/*
 * Builds CompleteAccountDialogViewModel for Toothpick by calling its no-argument constructor. It
 * reports no scope, singleton or releasable annotations, and createInstance returns a new instance
 * on each call.
 */
package com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog

import toothpick.Factory
import toothpick.Scope

class CompleteAccountDialogViewModel__Factory : Factory<CompleteAccountDialogViewModel> {
    override fun createInstance(scope: Scope): CompleteAccountDialogViewModel {
        return CompleteAccountDialogViewModel()
    }

    /**
     * Returns the scope it is given, so the instance is created in whichever scope asks for it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
