package html

/**
 * Builds the HTML anchors that consent texts embed in their format strings.
 */
object HtmlLinks {
    /** An anchor showing [text] that opens [url]. */
    fun createLink(text: String, url: String): String = "<a href=\"$url\">$text</a>"
}
