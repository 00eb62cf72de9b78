/*
 * Something that holds a list of items of any element type.
 */
package content.metadata

interface Listed {
    val items: List<*>
}
