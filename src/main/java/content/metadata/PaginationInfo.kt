/*
 * Pairs a page number with a count, using value equality. DEFAULT sets both to 1.
 */
package content.metadata

class PaginationInfo(val page: Int, val count: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationInfo) return false

        if (page != other.page) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = page
        // For example, page 2 with count 3 hashes to 31 * 2 + 3 = 65.
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "PaginationInfo(page=$page, count=$count)"
    }
    companion object {
        val DEFAULT = PaginationInfo(1, 1)
    }
}
