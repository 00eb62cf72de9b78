/*
 * Parcels a selector template id together with a list of concurrent blocks. The list is written as
 * a count followed by each block inline, with no per-block flag. The creator reads the count and
 * then calls the ConcurrentBlock creator that many times.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class AlternativeBlockContent(
    val selectorTemplateId: String,
    val concurrentBlocks: List<ConcurrentBlock>,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(selectorTemplateId)
        // The size prefix tells the reader how many blocks follow. An empty list writes only 0 and
        // reads back as an empty list.
        writeInt(concurrentBlocks.size)
        concurrentBlocks.forEach { it.writeToParcel(this, flags) }
    }

    private object AlternativeBlockContentCreator : Parcelable.Creator<AlternativeBlockContent> {
        override fun createFromParcel(parcel: Parcel): AlternativeBlockContent {
            val selectorTemplateId = parcel.readString()!!
            val size = parcel.readInt()
            // Capacity is preset from the count just read. For example, a count of 3 leads to
            // three ConcurrentBlock reads in sequence from the current position.
            val concurrentBlocks = ArrayList<ConcurrentBlock>(size)
            for (i in 0 until size) {
                concurrentBlocks.add(ConcurrentBlock.CREATOR.createFromParcel(parcel))
            }
            return AlternativeBlockContent(
                selectorTemplateId = selectorTemplateId,
                concurrentBlocks = concurrentBlocks,
            )
        }

        override fun newArray(size: Int): Array<AlternativeBlockContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlternativeBlockContent> = AlternativeBlockContentCreator
    }
}
