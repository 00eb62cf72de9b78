/*
 * Pairs one Java class id with a read-only and a mutable Kotlin class id. It has hand-written
 * value equality, hashing and text form over all three ids.
 */
package typing

import kotlin.reflect.jvm.internal.impl.name.ClassId

class PlatformMutabilityMapping(javaClass: ClassId, kotlinReadOnly: ClassId, kotlinMutable: ClassId) {
    internal val javaClass: ClassId

    internal val kotlinReadOnly: ClassId

    internal val kotlinMutable: ClassId

    init {
        this.javaClass = javaClass
        this.kotlinReadOnly = kotlinReadOnly
        this.kotlinMutable = kotlinMutable
    }

    /**
     * Two mappings are equal only when all three ids match pairwise. Swapping the read-only and
     * mutable ids gives an unequal mapping.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformMutabilityMapping) return false
        if (javaClass != other.javaClass) return false
        if (kotlinReadOnly != other.kotlinReadOnly) return false
        if (kotlinMutable != other.kotlinMutable) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal mappings always hash alike. Each
     * step multiplies the previous result by 31, which makes field order matter.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + kotlinReadOnly.hashCode()
        result = 31 * result + kotlinMutable.hashCode()
        return result
    }

    override fun toString(): String =
        "PlatformMutabilityMapping(javaClass=$javaClass, kotlinReadOnly=$kotlinReadOnly, kotlinMutable=$kotlinMutable)"
}
