/*
 * An Item subtype holding a channel, a list of EPG box items, an optional action, an optional
 * analytics bag and an id, with Parcelable support. writeToParcel writes the channel, a
 * size-prefixed list, the flagged action and analytics, and finally the id. CREATOR reads the same
 * sequence back. Item returns analytics and id through analyticsParcelable and stableId, so these
 * two values also serve those inherited properties.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.epg.Channel
import com.obnomex.component.layout.domain.core.model.epg.EpgBoxItem
import java.util.ArrayList

class EpgItem(
    val channel: Channel,
    val epgBoxItems: List<EpgBoxItem>,
    override val action: Action?,
    override val analytics: Bag?,
    override val id: String
) : Item() {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        channel.writeToParcel(dest, flags)
        // The list and its elements are non-null, so only a count is written, with no presence
        // flags. An empty list writes just 0.
        dest.writeInt(epgBoxItems.size)
        for (epgBoxItem in epgBoxItems) {
            epgBoxItem.writeToParcel(dest, flags)
        }

        // Presence flag: 0 for null, or 1 followed by the action's own parcel data; analytics
        // below uses the same framing.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }

        if (analytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
        // The id goes last, so it is read only after every nested object has consumed its own
        // data.
        dest.writeString(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpgItem) return false

        if (channel != other.channel) return false
        if (epgBoxItems != other.epgBoxItems) return false
        if (action != other.action) return false
        if (analytics != other.analytics) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + epgBoxItems.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        // This term hashes the bag's set property rather than the bag itself. A null bag
        // contributes 0.
        result = 31 * result + (analytics?.set?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "EpgItem(channel=$channel, epgBoxItems=$epgBoxItems, action=$action, analytics=$analytics, id=$id)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<EpgItem> = object : Parcelable.Creator<EpgItem> {

            override fun createFromParcel(parcel: Parcel): EpgItem {
                // Example: a channel with two boxes and no action or analytics reads as the
                // channel, 2, box, box, 0, 0, then the id.
                return EpgItem(
                        channel = Channel.CREATOR.createFromParcel(parcel),
                        epgBoxItems = parcel.readInt().let { size ->
                            val list = ArrayList<EpgBoxItem>(size)
                            // The count read just above sizes the ArrayList and sets how many
                            // EpgBoxItem reads follow.
                            for (i in 0 until size) {
                                list.add(EpgBoxItem.CREATOR.createFromParcel(parcel))
                            }
                            list
                        },
                        action = parcel.readInt().takeIf { it != 0 }?.let { Action.CREATOR.createFromParcel(parcel) },
                        analytics = parcel.readInt().takeIf { it != 0 }?.let { Bag.CREATOR.createFromParcel(parcel) },
                        id = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EpgItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
