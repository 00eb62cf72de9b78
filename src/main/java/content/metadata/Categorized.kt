/*
 * An item that exposes its categories as a list of any element type.
 */
package content.metadata

interface Categorized {
    val categories: List<*>
}
