/*
 * Says where a profile field's value is kept: a FormProfileStore and a value path, plus optional
 * paths for update and create dates. Moshi maps it from JSON keys named like its properties. It
 * also parcels itself, writing the store as its enum name so that reading can restore it with
 * valueOf.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StorageInfo(
    @Json(name = "valueStore") public val valueStore: FormProfileStore,
    @Json(name = "valuePath") public val valuePath: String,
    @Json(name = "updateDatePath") public val updateDatePath: String?,
    @Json(name = "createDatePath") public val createDatePath: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is store name, value path, update path, then create path, which must match
     * StorageInfoCreator; the nullable date paths may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valueStore.name)
        parcel.writeString(valuePath)
        parcel.writeString(updateDatePath)
        parcel.writeString(createDatePath)
    }

    public class StorageInfoCreator : Parcelable.Creator<StorageInfo> {
        /**
         * valueOf throws IllegalArgumentException if the parcelled name matches no
         * FormProfileStore constant, and the two date paths come back null when null was written.
         */
        override fun createFromParcel(parcel: Parcel): StorageInfo = StorageInfo(
            valueStore = FormProfileStore.valueOf(parcel.readString()!!),
            valuePath = parcel.readString()!!,
            updateDatePath = parcel.readString(),
            createDatePath = parcel.readString())

        override fun newArray(size: Int): Array<StorageInfo?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<StorageInfo> = StorageInfoCreator()
    }
}
