package util.collections

/**
 * A read-only list handed to the composables: it wraps a copy of the entries, so it never changes
 * after it was made and can be compared by value.
 */
class EntryList<out E>(entries: List<E>) : List<E> by entries.toList() {

    override fun equals(other: Any?): Boolean =
        other is List<*> && other.size == size && other.indices.all { other[it] == this[it] }

    override fun hashCode(): Int = fold(1) { hash, entry -> 31 * hash + (entry?.hashCode() ?: 0) }

    override fun toString(): String = joinToString(prefix = "[", postfix = "]")
}

/**
 * Copies these entries into an [EntryList].
 */
fun <E> Iterable<E>.toEntryList(): EntryList<E> = EntryList(toList())
