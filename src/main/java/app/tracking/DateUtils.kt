/*
 * Offers one shared timestamp formatter, whose trailing Z is literal text, using the root locale.
 */
package app.tracking

import java.text.SimpleDateFormat
import java.util.Locale

class DateUtils {
    companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
    }
}
