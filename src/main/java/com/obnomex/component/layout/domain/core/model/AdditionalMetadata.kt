/*
 * Holds a title and a details string and writes them to a Parcel as two strings, in that order,
 * which the creator reads back the same way.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalMetadata(
    val title: String,
    val details: String,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(details)
    }

    private object AdditionalMetadataCreator : Parcelable.Creator<AdditionalMetadata> {
        /**
         * Both reads are asserted non-null, so reading a null string, or reading from the wrong
         * parcel position, throws here.
         */
        override fun createFromParcel(parcel: Parcel): AdditionalMetadata = AdditionalMetadata(
            title = parcel.readString()!!,
            details = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<AdditionalMetadata?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalMetadata> = AdditionalMetadataCreator
    }
}
