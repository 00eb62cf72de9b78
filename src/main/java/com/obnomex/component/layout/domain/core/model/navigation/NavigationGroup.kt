/*
 * Holds a typed list of navigation entries and writes it to a Parcel as the type string, the entry
 * count, then each entry, reading them back in the same order. Each entry may itself contain
 * groups, so serialisation alternates between this class and NavigationEntry down to the leaves.
 */
package com.obnomex.component.layout.domain.core.model.navigation

import android.os.Parcel
import android.os.Parcelable

class NavigationGroup(
    val type: String,
    val entries: List<NavigationEntry>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(entries.size)
        entries.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationGroup) return false

        if (type != other.type) return false
        if (entries != other.entries) return false

        return true
    }

    /**
     * Example: with no entries the list hash is 1, so the result is 31 times the type's hash plus
     * 1.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (entries.hashCode())
        return result
    }

    override fun toString(): String = "NavigationGroup(type=$type, entries=$entries)"

    companion object CREATOR : Parcelable.Creator<NavigationGroup> {
        override fun createFromParcel(source: Parcel): NavigationGroup = NavigationGroup(
            type = requireNotNull(source.readString()),
            entries = with(mutableListOf<NavigationEntry>()) {
                // A count of 0 yields an empty list; a null type string makes requireNotNull
                // throw.
                repeat(source.readInt()) {
                    add(requireNotNull(NavigationEntry.createFromParcel(source)))
                }
                return@with this
            }
        )

        override fun newArray(size: Int): Array<NavigationGroup?> = arrayOfNulls(size)
    }
}
