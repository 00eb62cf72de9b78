/*
 * Builds FrameworkMacroStrategy for Toothpick, taking the OpenMeasurementConfig from the scope it
 * is given.
 */
package com.obnomex.feature.dalvitra.domain.macro.strategy

import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import toothpick.Factory
import toothpick.Scope

class FrameworkMacroStrategy__Factory : Factory<FrameworkMacroStrategy> {
    override fun createInstance(scope: Scope): FrameworkMacroStrategy {
        val targetScope = getTargetScope(scope)
        // The config is only read later in replaceMacro, so the flag is checked on each call, not
        // at creation.
        return FrameworkMacroStrategy(
            config = targetScope.getInstance(OpenMeasurementConfig::class.java)
        )
    }

    /**
     * All flags are false, so the binding is unscoped and not a singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
