/*
 * Toothpick factory that builds TvFormModule.FormFactoryProvider with its no-argument constructor
 * and asks nothing of the scope. It returns the scope it is given as the target scope. It reports
 * no singleton, releasable or scope annotation, so it does not mark the provider for reuse.
 */
package com.obnomex.feature.form.presentation.tv.inject

import toothpick.Factory
import toothpick.Scope

class `TvFormModule$FormFactoryProvider__Factory` : Factory<TvFormModule.FormFactoryProvider> {

    override fun createInstance(scope: Scope): TvFormModule.FormFactoryProvider {
        return com.obnomex.feature.form.presentation.tv.inject.TvFormModule.FormFactoryProvider()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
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

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
