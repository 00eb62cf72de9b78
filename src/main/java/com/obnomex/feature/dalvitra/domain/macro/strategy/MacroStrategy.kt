package com.obnomex.feature.dalvitra.domain.macro.strategy

/**
 * Replaces one kind of macro in an ad request URL and returns the URL.
 */
interface MacroStrategy {
    fun replaceMacro(url: String): String
}
