/*
 * Replaces the timestamp macro with the current local time plus a signed hour offset. The encoded
 * form gets a URL-encoded value and the plain form gets the raw text.
 */
package com.obnomex.feature.dalvitra.domain.macro.strategy

import java.net.URLEncoder
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class TimestampMacroStrategy @Inject constructor() : MacroStrategy {

    override fun replaceMacro(url: String): String {
        var replacedUrl = url
        if (replacedUrl.contains(TIMESTAMP_MACRO_KEY) || replacedUrl.contains(EXPLODED_TIMESTAMP_MACRO_KEY)) {
            // The formatter and clock are used only when a macro is present. One now() call serves
            // every occurrence.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val offsetDateTime = OffsetDateTime.now()
            // Integer division drops minutes. For example, +05:30 gives 19800 / 3600 = 5.
            val hours = offsetDateTime.offset.totalSeconds / 3600
            // %+03d always adds a sign and pads to three characters, so 5 gives +05, -3 gives -03
            // and 0 gives +00.
            val timestamp = offsetDateTime.format(formatter) + String.format("%+03d", hours)
            // UTF-8 form encoding turns ':' into %3A and '+' into %2B.
            val encodedTimestamp = URLEncoder.encode(timestamp, "UTF-8")

            // The encoded key is replaced first. Neither key contains the other, so the order does
            // not affect the result.
            replacedUrl = replacedUrl.replace(EXPLODED_TIMESTAMP_MACRO_KEY, encodedTimestamp)
                .replace(TIMESTAMP_MACRO_KEY, timestamp)
        }
        return replacedUrl
    }

    private companion object {
        // %5BTIMESTAMP%5D => encoded [TIMESTAMP]
        const val EXPLODED_TIMESTAMP_MACRO_KEY = "%5BTIMESTAMP%5D"

        // [TIMESTAMP] => yyyy-MM-dd'T'HH:mm:ss.SSS followed by the signed UTC offset in hours
        const val TIMESTAMP_MACRO_KEY = "[TIMESTAMP]"
    }
}
