/*
 * Supplies MacroReplacer for injection: the three macro strategies are injected once into the
 * provider, and each get() builds a new MacroReplacer around those same strategy objects, passed
 * in framework, cache-busting, timestamp order.
 */
package com.obnomex.feature.dalvitra.data.inject

import com.obnomex.feature.dalvitra.domain.macro.MacroReplacer
import com.obnomex.feature.dalvitra.domain.macro.strategy.CacheBustingMacroStrategy
import com.obnomex.feature.dalvitra.domain.macro.strategy.FrameworkMacroStrategy
import com.obnomex.feature.dalvitra.domain.macro.strategy.TimestampMacroStrategy

import javax.inject.Inject
import javax.inject.Provider

internal class MacroReplacerProvider
@Inject constructor(
    val frameworkMacroStrategy: FrameworkMacroStrategy,
    val cacheBustingMacroStrategy: CacheBustingMacroStrategy,
    val timestampMacroStrategy: TimestampMacroStrategy,
) : Provider<MacroReplacer> {
    override fun get(): MacroReplacer =
        MacroReplacer(
            frameworkMacroStrategy,
            cacheBustingMacroStrategy,
            timestampMacroStrategy,
        )
}
