/*
 * Holds an error code and a message, with equality and hashing over both fields.
 */
package content.metadata

class ApiError2(val error: Int, val message: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError2) return false

        if (error != other.error) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error
        // Gives 31 * error + message hash, so error 2 with a message hash of 5 gives 67.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiError(error=$error, message=$message)"
    }
}
