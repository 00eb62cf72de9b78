/*
 * Wraps a non-blank raw string as an application identifier whose equality, hash and string form
 * all come from that string alone.
 */
package application

import com.algolia.search.exception.EmptyStringException

class ApplicationId(val raw: String) {
    init {
        // isBlank also rejects whitespace-only input such as "  ", not just an empty string.
        if (raw.isBlank()) {
            throw EmptyStringException("ApplicationID")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApplicationId) return false

        if (raw != other.raw) return false
        return true
    }

    override fun hashCode(): Int {
        var result = raw.hashCode()
        return result
    }

    override fun toString(): String {
        return raw
    }
}
