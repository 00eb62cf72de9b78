/*
 * Fold step that joins element strings with ", ", starting the first without a separator.
 */
package app.functional

object ToStringAppender : Function2<String, Modifier.Element, String> {
    override fun invoke(str: String, next: Modifier.Element): String =
        when (str.length) {
            0 -> next.toString()
            else -> "$str, $next"
        }
}
