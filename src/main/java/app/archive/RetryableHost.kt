/*
 * Holds a host URL with an optional read/write mode plus mutable retry state, and its identity
 * depends only on the URL and the mode.
 */
package app.archive

class RetryableHost(
    val url: String,
    val callType: ReadWriteMode? = null,
) {
    var attempts: Int = 0
    var enabled: Boolean = true
    var timestamp: Long = System.currentTimeMillis()

    /**
     * The attempts, enabled and timestamp fields are left out, so changing them never changes
     * equality or the hash of an instance already stored in a set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetryableHost) return false

        if (url != other.url) return false
        if (callType != other.callType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (callType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RetryableHost(url=$url, callType=$callType)"
    }
}
