/*
 * Resolves a fixed Size at once without waiting; equality and hash depend only on that size, so
 * resolvers holding equal sizes compare equal.
 */
package size

/** An [SizeResolver] for a fixed [size]. */
class RealSizeResolver(
    val size: Size,
) : SizeResolver {

    override suspend fun resolveSize() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSizeResolver) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }
}
