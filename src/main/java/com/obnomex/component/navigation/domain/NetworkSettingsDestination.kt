/*
 * Describes the device network settings as an external destination with no state. The private
 * constructor leaves a single shared instance, all instances compare equal, and parcelling returns
 * that same instance.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

class NetworkSettingsDestination private constructor() : ExternalDestination() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any two NetworkSettingsDestination objects are equal, since the class holds no fields to
     * compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetworkSettingsDestination) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A fixed hash keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return 524746083
    }

    override fun toString(): String {
        return "NetworkSettingsDestination"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A placeholder int is written so the parcel entry is not empty; createFromParcel reads
        // and discards it to stay in step.
        dest.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<NetworkSettingsDestination> {
        override fun createFromParcel(parcel: Parcel): NetworkSettingsDestination {
            parcel.readInt()
            // Returns the shared instance instead of a new object, so unparcelling never creates
            // another copy.
            return instance
        }

        override fun newArray(size: Int): Array<NetworkSettingsDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val instance: NetworkSettingsDestination = NetworkSettingsDestination()

        @JvmField
        val CREATOR: Parcelable.Creator<NetworkSettingsDestination> = ParcelCreator()
    }
}
