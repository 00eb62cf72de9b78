/*
 * Runs a URL through each macro strategy in turn, each strategy receiving the previous one's
 * output.
 */
package com.obnomex.feature.dalvitra.domain.macro

import com.obnomex.feature.dalvitra.domain.macro.strategy.MacroStrategy
import javax.inject.Inject

class MacroReplacer @Inject constructor(
    vararg val strategies: MacroStrategy
) {
    fun replaceMacros(url: String): String {
        var replacedUrl = url
        // An empty URL is returned as is, and no strategy is called.
        if (replacedUrl.isNotEmpty()) {
            strategies.forEach { replacedUrl = it.replaceMacro(replacedUrl) }
        }

        return replacedUrl
    }
}
