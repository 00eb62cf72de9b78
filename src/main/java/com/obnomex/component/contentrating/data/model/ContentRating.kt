/*
 * Holds one content rating that Moshi reads from JSON and that Android components pass around as a
 * Parcelable. A field missing from the JSON defaults to -1 or to an empty string. The parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them: two ints,
 * two strings, then one int.
 */
package com.obnomex.component.contentrating.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentRating(
        @Json(name = "id")
        val id: Int = -1,
        @Json(name = "sort_index")
        val index: Int = -1,
        @Json(name = "code")
        val code: String = "",
        @Json(name = "label")
        val label: String = "",
        @Json(name = "age")
        val age: Int = -1
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    )

    /**
     * Only the code is returned, so lists and logs of ratings show codes rather than labels.
     */
    override fun toString() = code

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(index)
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeInt(age)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentRating> {
        override fun createFromParcel(parcel: Parcel): ContentRating = ContentRating(parcel)

        override fun newArray(size: Int): Array<ContentRating?> = arrayOfNulls(size)
    }
}
