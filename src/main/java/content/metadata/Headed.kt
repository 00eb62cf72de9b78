/*
 * An item with a heading and a summary text, each of which may be null.
 */
package content.metadata

interface Headed {
    val heading: String?
    val summary: String?
}
