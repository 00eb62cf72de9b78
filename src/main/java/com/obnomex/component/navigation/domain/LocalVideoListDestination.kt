/*
 * Describes a list of local videos for one program and one ClipType. Both values go into the
 * parcel as strings and are rebuilt field by field.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.data.core.model.ClipType

data class LocalVideoListDestination(
    val programId: String,
    val clipType: ClipType
) : Destination() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, programId then the ClipType name, must match the read order in
        // createFromParcel, because a Parcel is read sequentially with no field names.
        dest.writeString(programId)
        dest.writeString(clipType.name)
    }

    class ParcelCreator : Parcelable.Creator<LocalVideoListDestination> {
        override fun createFromParcel(parcel: Parcel): LocalVideoListDestination {
            // Reads programId first, then resolves the second string with valueOf, which throws if
            // no ClipType constant has that name.
            return LocalVideoListDestination(
                parcel.readString()!!,
                ClipType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LocalVideoListDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalVideoListDestination> = ParcelCreator()
    }
}
