/*
 * Replaces every cache-busting macro in a URL, in both encoded and plain form, with a random
 * eight-digit number.
 */
package com.obnomex.feature.dalvitra.domain.macro.strategy

import javax.inject.Inject
import kotlin.random.Random

class CacheBustingMacroStrategy @Inject constructor() : MacroStrategy {

    override fun replaceMacro(url: String): String {
        var replaced = url
        // Each occurrence gets its own number because replaceFirst changes one at a time. The loop
        // ends because the digits never contain the key.
        while (replaced.contains(EXPLODED_CACHE_BUSTING_MACRO_KEY)) {
            // The upper bound is exclusive, so values fall in 10000000..99999999.
            val cacheBuster = Random.nextInt(10000000, 100000000)
            replaced = replaced.replaceFirst(EXPLODED_CACHE_BUSTING_MACRO_KEY, cacheBuster.toString())
        }
        // The encoded form is handled first. The plain pass then handles literal brackets.
        while (replaced.contains(CACHE_BUSTING_MACRO_KEY)) {
            val cacheBuster = Random.nextInt(10000000, 100000000)
            replaced = replaced.replaceFirst(CACHE_BUSTING_MACRO_KEY, cacheBuster.toString())
        }
        return replaced
    }

    private companion object {
        // %5BCACHEBUSTING%5D => encoded [CACHEBUSTING]
        const val EXPLODED_CACHE_BUSTING_MACRO_KEY = "%5BCACHEBUSTING%5D"

        // [CACHEBUSTING] => 8 digits random number for cache-busting
        const val CACHE_BUSTING_MACRO_KEY = "[CACHEBUSTING]"
    }
}
