/*
 * Holds optional ad-skipping settings and jingles so they can travel in an Android Parcel or
 * through kotlinx.serialization. The parcel writer and CREATOR must stay in step field by field.
 * Each nullable field gets a presence int first, 1 when set and 0 when null, then its value.
 * Jingles are handed to DalviTraJingles' own writer and CREATOR.
 */
package com.obnomex.feature.dalvitra.domain.requester

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DalviTraBrParams(
    val skippableAdsActivation: Boolean? = null,
    val skippableAdsProgressTime: Long? = null,
    val skippableAdsSkipAll: Boolean? = null,
    val jingles: DalviTraJingles? = null,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        skippableAdsActivation?.let {
            writeInt(1)
            // A Boolean is stored as an int, 1 for true and 0 for false. On reading, any nonzero
            // int becomes true.
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        skippableAdsProgressTime?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        skippableAdsSkipAll?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        jingles?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DalviTraBrParams> = object : Parcelable.Creator<DalviTraBrParams> {
            override fun createFromParcel(parcel: Parcel): DalviTraBrParams = with(parcel) {
                // Named arguments are evaluated in the order written, so each presence flag is
                // read just before its value. Reordering them would misalign the stream, for
                // example reading a Long where an int flag was written.
                DalviTraBrParams(
                    skippableAdsActivation = if (readInt() == 0) null else readInt() != 0,
                    skippableAdsProgressTime = if (readInt() == 0) null else readLong(),
                    skippableAdsSkipAll = if (readInt() == 0) null else readInt() != 0,
                    jingles = if (readInt() != 0) {
                        DalviTraJingles.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )
            }

            override fun newArray(size: Int): Array<DalviTraBrParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
