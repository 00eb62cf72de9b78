/*
 * Converts a string-keyed map into a JSONObject, recursing into nested maps and wrapping
 * collections and arrays in JSONArray. Date values are formatted through the shared
 * DateUtils.dateFormat after its zone is set to UTC, and other values go to JSONObject.put as they
 * are.
 */
package app.tracking

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class JsonMapper {
    companion object {
        fun toJson(payload: Map<String, Any?>): JSONObject {
            val json = JSONObject()
            // Entries are put one by one, so a null value leaves its key out, because
            // JSONObject.put drops the key for null.
            payload.forEach { (key, value) ->
                json.put(
                    key,
                    when {
                        // java.time types exist only from API 26, so only this branch converts
                        // them: date-times become UTC ISO instants ending in Z, a LocalDate is
                        // taken as midnight UTC, and LocalTime and Instant use toString.
                        SDK_INT >= VERSION_CODES.O -> when (value) {
                            is Map<*, *> -> toJson(value as Map<String, Any?>)
                            is Collection<*> -> JSONArray(value)
                            is Array<*> -> JSONArray(value)
                            is Date -> synchronized(DateUtils.dateFormat) {
                                // The lock keeps the zone change and the format call together
                                // against other callers locking the same formatter; apply returns
                                // the Date so run can format it.
                                value.apply { DateUtils.dateFormat.timeZone = TimeZone.getTimeZone("UTC") }
                                    .run(DateUtils.dateFormat::format)
                            }
                            is ZonedDateTime -> value.format(DateTimeFormatter.ISO_INSTANT)
                            is LocalDateTime -> value.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
                            is LocalDate -> value.atStartOfDay(ZoneOffset.UTC)
                                .format(DateTimeFormatter.ISO_INSTANT)
                            is LocalTime -> value.toString()
                            is Instant -> value.toString()
                            else -> value
                        }
                        else -> when (value) {
                            is Map<*, *> -> toJson(value as Map<String, Any?>)
                            is Collection<*> -> JSONArray(value)
                            is Array<*> -> JSONArray(value)
                            is Date -> synchronized(DateUtils.dateFormat) {
                                value.apply { DateUtils.dateFormat.timeZone = TimeZone.getTimeZone("UTC") }
                                    .run(DateUtils.dateFormat::format)
                            }
                            else -> value
                        }
                    }
                )
            }
            return json
        }
    }
}
