/*
 * Replaces the framework macro, in encoded and plain form, with a fixed value, but only when the
 * open measurement flag in config is on.
 */
package com.obnomex.feature.dalvitra.domain.macro.strategy

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import javax.inject.Inject

class FrameworkMacroStrategy @Inject constructor(val config: OpenMeasurementConfig) : MacroStrategy {

    override fun replaceMacro(url: String): String {
        // With the flag off, URLs pass through unchanged, even if they contain the macro.
        if (!(config.config as ConfigImpl).getBoolean("playerOpenMeasurementEnabled")) return url

        // If either form is present, both replace calls run. A form that is absent is left as it
        // is.
        if (url.contains(FRAMEWORK_MACRO_KEY) || url.contains(EXPLODED_FRAMEWORK_MACRO_KEY)) {
            return url.replace(FRAMEWORK_MACRO_KEY, FRAMEWORK_MACRO_VALUE)
                .replace(EXPLODED_FRAMEWORK_MACRO_KEY, FRAMEWORK_MACRO_VALUE)
        }
        return url
    }

    private companion object {
        // %5BAPIFRAMEWORKS%5D => encoded [APIFRAMEWORKS]
        const val EXPLODED_FRAMEWORK_MACRO_KEY = "%5BAPIFRAMEWORKS%5D"

        const val FRAMEWORK_MACRO_KEY = "[APIFRAMEWORKS]"

        // API framework value sent when open measurement is enabled
        const val FRAMEWORK_MACRO_VALUE = "7"
    }
}
