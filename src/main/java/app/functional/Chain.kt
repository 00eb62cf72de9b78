/*
 * Joins two modifiers into one that visits first and then second: foldIn passes the accumulator
 * through first, then second, and any checks them in the same order. Equality and hash depend on
 * both parts in order, and toString lists the elements in brackets using ToStringAppender.
 */
package app.functional

class Chain(val first: Modifier, val second: Modifier) : Modifier {
    override fun <R : Any> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        second.foldIn(first.foldIn(initial, operation), operation)

    override fun then(other: Modifier): Modifier = this.chainModifiers(other)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean {
        return first.any(predicate) || second.any(predicate)
    }

    override fun equals(other: Any?): Boolean =
        other is Chain && this.first == other.first && this.second == other.second

    override fun hashCode(): Int = 31 * second.hashCode() + first.hashCode()

    override fun toString() =
        buildString {
            append('[')
            append(foldIn("", ToStringAppender))
            append(']')
        }
}
