/*
 * Field text and a cursor position, both mutable in place.
 */
package app.datefield

data class DateText(
    var text: String,
    var cursor: Int,
)
