/*
 * Reads the years, months, weeks and days fields of an ISO-style period such as "P1Y2W", ignoring
 * case. Any field that is absent becomes 0, so "P1Y2W" gives Period(1, 0, 2, 0).
 */
package time

data class Period constructor(val years: Int, val months: Int, val weeks: Int, val days: Int) {

    companion object {
        private val PATTERN: Regex = "P(?:([0-9]+)Y)?(?:([0-9]+)M)?(?:([0-9]+)W)?(?:([0-9]+)D)?".toRegex(RegexOption.IGNORE_CASE)

        fun fromString(text: String): Period {
            // find is not anchored, so the match may start anywhere after other text; text without
            // a "P" yields null.
            val matchResult = PATTERN.find(text)
            if (matchResult != null) {
                val groupValues = matchResult.groups

                val year = groupValues[1]?.value

                val month = groupValues[2]?.value

                val week = groupValues[3]?.value

                val day = groupValues[4]?.value

                try {
                    // A number too large for Int throws here and ends as the
                    // IllegalArgumentException below.
                    return Period(year?.toInt() ?: 0, month?.toInt() ?: 0, week?.toInt() ?: 0, day?.toInt() ?: 0)
                } catch (e: Throwable) {
                    // falls through to the IllegalArgumentException below
                }
            }
            throw IllegalArgumentException("Text cannot be parsed to a Period")
        }
    }
}
