/*
 * An item with a title and a subtitle, both nullable strings.
 */
package content.metadata

interface Titled {
    val title: String?

    val subtitle: String?
}
