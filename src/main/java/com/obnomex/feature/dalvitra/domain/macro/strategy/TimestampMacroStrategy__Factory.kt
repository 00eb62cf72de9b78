/*
 * Toothpick factory for TimestampMacroStrategy, which has no dependencies.
 */
package com.obnomex.feature.dalvitra.domain.macro.strategy

import toothpick.Factory
import toothpick.Scope

class TimestampMacroStrategy__Factory : Factory<TimestampMacroStrategy> {
    override fun createInstance(scope: Scope): TimestampMacroStrategy {
        // Each request gets a new instance, since every scope and singleton flag is false.
        return TimestampMacroStrategy()
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
