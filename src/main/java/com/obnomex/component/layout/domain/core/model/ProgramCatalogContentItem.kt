/*
 * Carries one program entry of a catalog layout and moves it across an Android Parcel.
 * writeToParcel writes each field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must change together. Each nullable number and nullable
 * nested object is preceded by an int flag, 0 for null and 1 for present, and each list is written
 * as its size followed by one flagged entry per element. The categories, items and subtitle
 * overrides expose icons, secondaryActions and extraTitle under the names the metadata interfaces
 * expect.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import content.metadata.Categorized
import content.metadata.Described
import content.metadata.Imaged
import content.metadata.Listed
import content.metadata.Titled

data class ProgramCatalogContentItem(
    val programId: String,
    val programTitle: String,
    val section: String,
    val type: String,
    val downloadId: String,
    val episode: Int?,
    val season: Int?,
    val advisory: ContentAdvisory?,
    val drmValidity: DrmValidity?,
    override val description: String?,
    override val title: String?,
    val extraTitle: String?,
    val icons: List<Icon?>,
    override val image: Image?,
    override val action: Action?,
    override val analytics: Bag?,
    override val id: String,
    val secondaryActions: List<Action?>,
) : Item(), Categorized, Imaged, Titled, Described, Listed {
    override val categories: List<Icon?>
        get() = icons
    override val items: List<Action?>
        get() = secondaryActions
    override val subtitle: String?
        get() = extraTitle

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgramCatalogContentItem> {
            override fun createFromParcel(parcel: Parcel): ProgramCatalogContentItem {
                // Reads fields in exactly the order writeToParcel wrote them, and each `!!`
                // assumes a non-null string was written for a non-null property. For a nullable
                // Int the flag is read first and the value only when the flag is non-zero: the
                // ints 1, 3 give episode 3, while a single 0 gives null and consumes no value.
                // List(n) runs the flagged read n times, so an empty list costs only its size int.
                return ProgramCatalogContentItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else ContentAdvisory.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else DrmValidity.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), List(parcel.readInt()) { if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel) }, if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else Bag.CREATOR.createFromParcel(parcel), parcel.readString()!!, List(parcel.readInt()) { if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel) })
            }
            override fun newArray(size: Int): Array<ProgramCatalogContentItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(programId)
        parcel.writeString(programTitle)
        parcel.writeString(section)
        parcel.writeString(type)
        parcel.writeString(downloadId)
        // Presence flag: 0 means null and nothing follows, 1 means the value follows.
        // createFromParcel mirrors this check, so dropping the flag would shift every later read.
        if (episode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episode)
        }
        if (season == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(season)
        }
        if (advisory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advisory.writeToParcel(parcel, flags)
        }
        if (drmValidity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drmValidity.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so these nullable strings need no separate flag and are read
        // back with plain readString.
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(extraTitle)
        // Size is written first so createFromParcel knows how many flagged entries to read. Null
        // elements stay in the list as null, which keeps the list positions intact.
        parcel.writeInt(icons.size)
        icons.forEach { it ->
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, flags)
        }
        // id is non-null, so it is written without a flag and read back with `!!`.
        parcel.writeString(id)
        parcel.writeInt(secondaryActions.size)
        secondaryActions.forEach { it ->
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
