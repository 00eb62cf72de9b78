/*
 * Creates MacroReplacer for Toothpick. The scope supplies one MacroStrategy instance, which
 * becomes the single element of the strategies vararg.
 */
package com.obnomex.feature.dalvitra.domain.macro

import com.obnomex.feature.dalvitra.domain.macro.strategy.MacroStrategy
import toothpick.Factory
import toothpick.Scope

class MacroReplacer__Factory : Factory<MacroReplacer> {
    override fun createInstance(scope: Scope): MacroReplacer {
        // getTargetScope returns the scope it is given, so the strategy is resolved there.
        val targetScope = getTargetScope(scope)
        return MacroReplacer(
            targetScope.getInstance(MacroStrategy::class.java)
        )
    }

    /**
     * The flags are all false, so the binding is unscoped and not a singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
