/*
 * An item that exposes an optional description text, which may be null.
 */
package content.metadata

interface Described {
    val description: String?
}
