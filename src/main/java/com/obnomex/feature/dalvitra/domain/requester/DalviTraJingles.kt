/*
 * Groups jingle lists for four slots around pre-roll and mid-roll breaks and parcels them in a
 * fixed order. Each list is written as a presence int, then its size, then each jingle through
 * DalviTraJingle.writeToParcel. createFromParcel reads the same four blocks in the same order. It
 * rebuilds each list with List(size) and DalviTraJingle.CREATOR, so the two methods must change
 * together.
 */
package com.obnomex.feature.dalvitra.domain.requester

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DalviTraJingles(
    val beforePreRoll: List<DalviTraJingle>? = null,
    val afterPreRoll: List<DalviTraJingle>? = null,
    val beforeMidRoll: List<DalviTraJingle>? = null,
    val afterMidRoll: List<DalviTraJingle>? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        beforePreRoll?.let {
            writeInt(1)
            // The count tells the reader how many jingles follow, since nothing marks the end of a
            // list. An empty list writes 1 then 0 and comes back as an empty list, not null.
            writeInt(it.size)
            it.forEach { jingle ->
                jingle.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        afterPreRoll?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { jingle ->
                jingle.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        beforeMidRoll?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { jingle ->
                jingle.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        afterMidRoll?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { jingle ->
                jingle.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DalviTraJingles> {
            override fun createFromParcel(parcel: Parcel): DalviTraJingles = with(parcel) {
                DalviTraJingles(
                    beforePreRoll = when (readInt()) {
                        // Only 0 means absent. Any other flag value is taken as present, and a
                        // size int is then expected.
                        0 -> null
                        else -> List(readInt()) {
                            // List's initializer runs once per index, in order, so jingles are
                            // read one after another from the parcel. A block written as 1, 2,
                            // jingleA, jingleB yields a two-item list [jingleA, jingleB].
                            DalviTraJingle.CREATOR.createFromParcel(this)
                        }
                    },
                    afterPreRoll = when (readInt()) {
                        0 -> null
                        else -> List(readInt()) {
                            DalviTraJingle.CREATOR.createFromParcel(this)
                        }
                    },
                    beforeMidRoll = when (readInt()) {
                        0 -> null
                        else -> List(readInt()) {
                            DalviTraJingle.CREATOR.createFromParcel(this)
                        }
                    },
                    afterMidRoll = when (readInt()) {
                        0 -> null
                        else -> List(readInt()) {
                            DalviTraJingle.CREATOR.createFromParcel(this)
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<DalviTraJingles?> {
                return arrayOfNulls(size)
            }
        }
    }
}
