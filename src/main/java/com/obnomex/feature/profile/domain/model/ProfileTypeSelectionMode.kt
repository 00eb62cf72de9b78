/*
 * Models how the choice of profile type is offered: hidden, as a kids switch, or as a selector
 * over a list of ProfileType values, each subtype Parcelable on its own. These methods write no
 * subtype tag, so a reader must already use the CREATOR of the concrete subtype.
 */
package com.obnomex.feature.profile.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class ProfileTypeSelectionMode : Parcelable {
    object Hidden : ProfileTypeSelectionMode() {
        /**
         * The single int written here is read back and dropped by createFromParcel, which keeps
         * both sides in step; KidsSwitch does the same.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) =
            dest.writeInt(1)

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Hidden> = object : Parcelable.Creator<Hidden> {
            override fun createFromParcel(parcel: Parcel): Hidden {
                parcel.readInt()
                return Hidden
            }

            override fun newArray(size: Int): Array<Hidden?> = arrayOfNulls(size)
        }
    }

    object KidsSwitch : ProfileTypeSelectionMode() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<KidsSwitch> = object : Parcelable.Creator<KidsSwitch> {
            override fun createFromParcel(parcel: Parcel): KidsSwitch {
                parcel.readInt()
                return KidsSwitch
            }

            override fun newArray(size: Int): Array<KidsSwitch?> = arrayOfNulls(size)
        }
    }

    class Selector(val types: List<ProfileType>) : ProfileTypeSelectionMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The count comes first, then each type name, so two types write 2 followed by two
            // strings.
            writeInt(types.size)
            types.forEach { writeString(it.name) }
        }

        companion object CREATOR : Parcelable.Creator<Selector> {
            override fun createFromParcel(parcel: Parcel): Selector {
                val typeCount = parcel.readInt()
                // valueOf throws on a name that ProfileType lacks, and !! throws on a null string.
                val types = ArrayList<ProfileType>(typeCount)
                repeat(typeCount) {
                    types.add(ProfileType.valueOf(parcel.readString()!!))
                }
                return Selector(types = types)
            }

            override fun newArray(size: Int): Array<Selector?> = arrayOfNulls(size)
        }
    }
}
