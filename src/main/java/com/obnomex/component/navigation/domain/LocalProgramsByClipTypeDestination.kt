/*
 * Describes a screen of local programs filtered by one ClipType. The enum is parcelled as its
 * constant name and rebuilt with valueOf, so a parcel round trip gives an equal destination as
 * long as that constant still exists.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.data.core.model.ClipType

data class LocalProgramsByClipTypeDestination(
    val clipType: ClipType
) : Destination() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clipType.name)
    }

    class ParcelCreator : Parcelable.Creator<LocalProgramsByClipTypeDestination> {
        override fun createFromParcel(parcel: Parcel): LocalProgramsByClipTypeDestination {
            // valueOf throws IllegalArgumentException if the stored name matches no ClipType
            // constant, and the !! throws if the parcel holds a null string at this position.
            return LocalProgramsByClipTypeDestination(
                ClipType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LocalProgramsByClipTypeDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalProgramsByClipTypeDestination> = ParcelCreator()
    }
}
