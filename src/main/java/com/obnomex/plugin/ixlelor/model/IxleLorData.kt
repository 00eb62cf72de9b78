/*
 * Three-id model that Moshi can map from JSON and that Android can write to, and rebuild from, a
 * Parcel.
 */
package com.obnomex.plugin.ixlelor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxleLorData(
    val programId: String,
    val projectId: String,
    val tvProjectId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the strings back in this same order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(programId)
        dest.writeString(projectId)
        dest.writeString(tvProjectId)
    }

    companion object IxleLorDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<IxleLorData> = IxleLorDataParcelCreator()
    }

    class IxleLorDataParcelCreator : Parcelable.Creator<IxleLorData> {
        /**
         * Each readString is asserted non-null, so a parcel that holds a null string throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): IxleLorData =
            IxleLorData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<IxleLorData?> = arrayOfNulls(size)
    }
}
