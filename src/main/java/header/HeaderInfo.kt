/*
 * Holds an optional logo path and title for a header.
 */
package header

data class HeaderInfo(
    val logoPath: String?,
    val title: String?
)
