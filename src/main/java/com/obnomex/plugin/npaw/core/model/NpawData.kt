/*
 * Carries analytics metadata for one media item, read from JSON by Moshi under dotted keys and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel share one
 * fixed field order. Adding, removing or reordering a field means changing the constructor order,
 * the write sequence and the read sequence together; otherwise every later field is read from the
 * wrong slot.
 */
package com.obnomex.plugin.npaw.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class NpawData(

    @Json(name = "content.isLive")
    val isLive: Boolean?,

    @Json(name = "content.title")
    val title: String?,

    @Json(name = "content.duration")
    val duration: Int?,

    @Json(name = "accountCode")
    val accountCode: String?,

    @Json(name = "user.name")
    val userName: String?,

    @Json(name = "content.id")
    val contentId: String?,

    @Json(name = "content.type")
    val contentType: String?,

    @Json(name = "content.channel")
    val contentChannel: String?,

    @Json(name = "content.program")
    val contentProgram: String?,

    @Json(name = "content.customDimension.1")
    val customDimension1: String?,

    @Json(name = "content.customDimension.2")
    val customDimension2: String?,

    @Json(name = "content.customDimension.3")
    val customDimension3: String?,

    @Json(name = "content.customDimension.4")
    val customDimension4: String?,

    @Json(name = "content.customDimension.5")
    val customDimension5: String?,

    @Json(name = "content.customDimension.6")
    val customDimension6: String?,

    @Json(name = "content.customDimension.10")
    val customDimension10: String?,

    @Json(name = "content.customDimension.16")
    val customDimension16: String?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable Boolean and Int fields are written as a presence marker followed by the
            // value, so isLive = true writes 1,1, false writes 1,0, and null writes a single 0,
            // which keeps null intact across the round trip.
            if (isLive != null) {
                writeInt(1)
                writeInt(if (isLive) 1 else 0)
            } else {
                writeInt(0)
            }
            // writeString accepts null, so the string fields need no presence marker.
            writeString(title)
            if (duration != null) {
                writeInt(1)
                writeInt(duration)
            } else {
                writeInt(0)
            }
            writeString(accountCode)
            writeString(userName)
            writeString(contentId)
            writeString(contentType)
            writeString(contentChannel)
            writeString(contentProgram)
            writeString(customDimension1)
            writeString(customDimension2)
            writeString(customDimension3)
            writeString(customDimension4)
            writeString(customDimension5)
            writeString(customDimension6)
            writeString(customDimension10)
            writeString(customDimension16)
        }
    }

    /**
     * 0 means the parcelled contents include no file descriptors.
     */
    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NpawData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NpawData> {

        override fun createFromParcel(parcel: Parcel): NpawData =
            NpawData(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int): Array<NpawData?> = arrayOfNulls(size)
    }
}
