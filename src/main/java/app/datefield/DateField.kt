/*
 * Sets up a locale-aware date input from the device's default locale. The init block picks one
 * pattern, then derives the localized hint, a strict parser and a DateMask from that same pattern
 * and its separator, so all three always agree on field order and separator. Both text states
 * start empty with the cursor at 0.
 */
package app.datefield

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DateField(val context: Context, val owner: InputOwner) {

    var validator: DateValidator? = null

    /**
     * Returns null instead of throwing when the text does not fit the pattern.
     */
    fun parseDate(value: String) =
        try {
            dateFormat.parse(value)
        }
        catch (ex: ParseException) {
            null
        }

    val initialText = DateText("", 0)

    var currentText = DateText("", 0)

    val hint: String

    val dateFormat: SimpleDateFormat

    val pattern: String

    val mask: DateMask

    init {
        // The locale's pattern is used only if it has the full length and one repeated separator
        val (pattern, separator) =
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yyyy")
                .takeIf { it.length == 10 }
                ?.let { pattern1 ->
                    pattern1.replace("dd", "")
                        .replace("MM", "")
                        .replace("yyyy", "")
                        .takeIf { it.length == 2 && it.first() == it.last() }
                        ?.first()
                        ?.let { Pair(pattern1, it) }
                }
                ?: Pair("dd/MM/yyyy", '/')
        this.pattern = pattern
        // Each field code is swapped for a localized placeholder string, so a "dd/MM/yyyy" pattern
        // keeps its two separators where they are.
        hint = pattern.replace("dd", context.getString(R.string.date_field_day))
            .replace("MM", context.getString(R.string.date_field_month))
            .replace("yyyy", context.getString(R.string.date_field_year))
        // A non-lenient format makes parseDate return null for impossible dates such as 31/02
        // instead of rolling them into the next month.
        dateFormat = SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }
        mask = DateMask(pattern, separator)
    }

    companion object
}
