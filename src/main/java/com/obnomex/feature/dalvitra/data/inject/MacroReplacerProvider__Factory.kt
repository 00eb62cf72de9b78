/*
 * Toothpick factory for MacroReplacerProvider: createInstance resolves the framework,
 * cache-busting and timestamp strategies from the caller's scope and hands them to the constructor
 * in the order of its parameters.
 */
package com.obnomex.feature.dalvitra.data.inject

import com.obnomex.feature.dalvitra.domain.macro.strategy.CacheBustingMacroStrategy
import com.obnomex.feature.dalvitra.domain.macro.strategy.FrameworkMacroStrategy
import com.obnomex.feature.dalvitra.domain.macro.strategy.TimestampMacroStrategy

import toothpick.Factory
import toothpick.Scope

internal class MacroReplacerProvider__Factory : Factory<MacroReplacerProvider> {
    override fun createInstance(scope: Scope): MacroReplacerProvider {
        val targetScope = getTargetScope(scope)
        // Each `as` cast throws ClassCastException if the scope returns an object of another type.
        val param1 = targetScope.getInstance(FrameworkMacroStrategy::class.java) as FrameworkMacroStrategy
        val param2 = targetScope.getInstance(CacheBustingMacroStrategy::class.java) as CacheBustingMacroStrategy
        val param3 = targetScope.getInstance(TimestampMacroStrategy::class.java) as TimestampMacroStrategy
        return MacroReplacerProvider(param1, param2, param3)
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * All flags are false, so Toothpick treats the provider as unscoped and not a singleton.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
}
