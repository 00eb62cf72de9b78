/*
 * Moshi adapter for @HexColor values: strings become color ints through Color.parseColor, null or
 * empty strings become null.
 */
package com.obnomex.utils.json.adapters

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

public class ColorJsonAdapter {

    @FromJson
    @HexColor
    public fun fromJson(rgb: String?): Int? {
        return if (rgb.isNullOrEmpty()) {
            null
        } else {
            Color.parseColor(rgb)
        }
    }

    @ToJson
    public fun toJson(@HexColor rgb: Int?): String? {
        return if (rgb == null) {
            null
        } else {
            // %06x pads to at least six hex digits, so 255 becomes "#0000ff".
            String.format(Locale.ROOT, "#%06x", rgb)
        }
    }
}
