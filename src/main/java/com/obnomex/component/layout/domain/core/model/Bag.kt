/*
 * Holds a set of arbitrary Parcelable values and lets callers pick the first element of a given
 * class. The elements are written with writeParcelable after a size prefix, so each one carries
 * its class name.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class Bag(val set: Set<Parcelable>) : Parcelable {
    /**
     * Returns null when no element is an instance of c. Which element counts as first follows the
     * set's iteration order.
     */
    fun <T> findFirstOfType(c: Class<T>): T? = set.filterIsInstance(c).firstOrNull()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(set.size)
        set.forEach { writeParcelable(it, flags) }
    }

    private object BagCreator : Parcelable.Creator<Bag> {
        override fun createFromParcel(parcel: Parcel): Bag {
            val size = parcel.readInt()
            // A LinkedHashSet keeps elements in read order, so findFirstOfType sees the same first
            // match after a round trip. Elements that read back equal collapse into one.
            val set = LinkedHashSet<Parcelable?>(size)
            for (i in 0 until size) {
                set.add(parcel.readParcelable(Bag::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return Bag(set as Set<Parcelable>)
        }

        override fun newArray(size: Int): Array<Bag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bag> = BagCreator
    }
}
