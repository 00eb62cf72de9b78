/*
 * Holds a user profile and writes it to a Parcel field by field, nesting Avatar and
 * ExtraDataEntity through their own writeToParcel and createFromParcel methods. Nullable gender,
 * avatar and extraData are each preceded by an int flag, 0 when absent and 1 when present, and
 * createFromParcel reads back the same sequence. Enums are stored as their constant names and
 * restored with valueOf.
 */
package com.obnomex.feature.profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val uid: String,
    val type: ProfileType,
    val username: String,
    val gender: ProfileGender?,
    val birthDate: String?,
    val avatar: Avatar?,
    val extraData: List<ExtraDataEntity>?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uid)
        writeString(type.name)
        writeString(username)
        // The flag lets the reader skip readString for a missing gender, since valueOf cannot
        // accept null.
        if (gender == null) writeInt(0) else {
            writeInt(1)
            writeString(gender.name)
        }
        writeString(birthDate)
        if (avatar == null) writeInt(0) else {
            writeInt(1)
            avatar.writeToParcel(dest, flags)
        }
        if (extraData == null) writeInt(0) else {
            writeInt(1)
            // The count comes before the items, so a list of two entries writes 1, then 2, then
            // two entries of three values each.
            writeInt(extraData.size)
            extraData.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile = with(parcel) {
            Profile(
                uid = readString()!!,
                type = ProfileType.valueOf(readString()!!),
                username = readString()!!,
                gender = if (parcel.readInt() != 0) ProfileGender.valueOf(readString()!!) else null,
                birthDate = readString(),
                avatar = if (parcel.readInt() != 0) Avatar.createFromParcel(parcel) else null,
                extraData = if (parcel.readInt() != 0) {
                    // List(n) calls the creator n times in order, and each call consumes one entry
                    // from the parcel.
                    List(parcel.readInt()) { ExtraDataEntity.createFromParcel(parcel) }
                } else null
            )
        }

        override fun newArray(size: Int): Array<Profile?> =
            arrayOfNulls(size)
    }

    data class ExtraDataEntity(
        val dataKey: String,
        val dataSet: String,
        val dataValue: Boolean
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(dataKey)
            writeString(dataSet)
            // The boolean is stored as an int, 1 for true, and read back as true for any nonzero
            // value.
            writeInt(if (dataValue) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ExtraDataEntity> {
            override fun createFromParcel(parcel: Parcel): ExtraDataEntity =
                ExtraDataEntity(
                    dataKey = parcel.readString()!!,
                    dataSet = parcel.readString()!!,
                    dataValue = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<ExtraDataEntity?> =
                arrayOfNulls(size)
        }
    }
}
