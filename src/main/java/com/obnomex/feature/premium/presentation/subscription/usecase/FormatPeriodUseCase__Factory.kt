/*
 * Toothpick factory for FormatPeriodUseCase: createInstance calls the empty constructor directly
 * and ignores the scope. Every annotation flag is false, so Toothpick handles the class as
 * unscoped, non-singleton and not releasable.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import toothpick.Factory
import toothpick.Scope

public class FormatPeriodUseCase__Factory : Factory<FormatPeriodUseCase> {
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FormatPeriodUseCase {
        return FormatPeriodUseCase()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
