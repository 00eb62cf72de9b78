/*
 * Gathers the parts of a player item and moves them through a Parcel as one unit: images, chapter
 * and asset lists, progress, features, an optional duration, an optional language string and an
 * optional list of nullable icons. writeToParcel hands each nested object to its own
 * writeToParcel. CREATOR.createFromParcel reads them back through each type's CREATOR in the same
 * order, so the two methods form one contract. Equality and hashing cover all eight fields, and
 * the lists compare element by element in order.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Icon

class Media(
    val images: Images,
    val chapters: List<Chapter>,
    val assets: List<Asset>,
    val progress: Progress,
    val features: Features,
    val duration: Long?,
    val originalLanguage: String?,
    val persistentIcons: List<Icon?>?,
) : Parcelable {
    /**
     * Mixes each field in declaration order with the multiply-by-31 step. List.hashCode depends on
     * element order, so the same chapters in a different order give a different hash.
     */
    override fun hashCode(): Int {
        var result = images.hashCode()
        result = 31 * result + chapters.hashCode()
        result = 31 * result + assets.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (originalLanguage?.hashCode() ?: 0)
        result = 31 * result + (persistentIcons?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false
        if (images != other.images) return false
        if (chapters != other.chapters) return false
        if (assets != other.assets) return false
        if (progress != other.progress) return false
        if (features != other.features) return false
        if (duration != other.duration) return false
        if (originalLanguage != other.originalLanguage) return false
        if (persistentIcons != other.persistentIcons) return false
        return true
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Images is written without a presence flag because the field is non-null, and the reader
        // likewise calls Images.CREATOR directly.
        images.writeToParcel(parcel, flags)
        // Each list is written as a count followed by that many elements, so the reader can size
        // its ArrayList and knows when to stop. Two chapters write 2 and then two Chapter
        // payloads.
        parcel.writeInt(chapters.size)
        chapters.forEach { chapter -> chapter.writeToParcel(parcel, flags) }
        parcel.writeInt(assets.size)
        assets.forEach { asset -> asset.writeToParcel(parcel, flags) }
        progress.writeToParcel(parcel, flags)
        features.writeToParcel(parcel, flags)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        // writeString handles null itself, so originalLanguage needs no separate flag, unlike
        // duration.
        parcel.writeString(originalLanguage)
        // There are two levels of nullability: a flag for the whole list, then the size, then a
        // flag before each icon. A list of [icon, null] writes 1, 2, 1, the icon data, then 0.
        if (persistentIcons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(persistentIcons.size)
            persistentIcons.forEach { icon ->
                if (icon == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    icon.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun toString(): String {
        return "Media(images=$images, chapters=$chapters, assets=$assets, progress=$progress, " +
            "features=$features, duration=$duration, originalLanguage=$originalLanguage, persistentIcons=$persistentIcons)"
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Media> {
                override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): Media {
                    val images = Images.CREATOR.createFromParcel(source)
                    // This read order mirrors writeToParcel exactly, and changing either side
                    // alone misaligns every later field.
                    val chapterCount = source.readInt()
                    val chapters = ArrayList<Chapter>(chapterCount)
                    repeat(chapterCount) { chapters.add(Chapter.CREATOR.createFromParcel(source)) }
                    val assetCount = source.readInt()
                    val assets = ArrayList<Asset>(assetCount)
                    repeat(assetCount) { assets.add(Asset.CREATOR.createFromParcel(source)) }
                    val progress = Progress.CREATOR.createFromParcel(source)
                    val features = Features.CREATOR.createFromParcel(source)
                    val duration =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readLong()
                        }
                    val originalLanguage = source.readString()
                    val persistentIcons: MutableList<Icon?>? =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            val icons = mutableListOf<Icon?>()
                            // The range is built from a single readInt, so the count is read once.
                            // A count of 0, or a negative one, gives an empty range and no icons
                            // are read.
                            repeat((0 until source.readInt()).count()) {
                                val icon =
                                    if (source.readInt() == 0) {
                                        null
                                    } else {
                                        Icon.CREATOR.createFromParcel(source)
                                    }
                                icons.add(icon)
                            }
                            icons
                        }
                    return Media(
                        images = images,
                        chapters = chapters,
                        assets = assets,
                        progress = progress,
                        features = features,
                        duration = duration,
                        originalLanguage = originalLanguage,
                        persistentIcons = persistentIcons,
                    )
                }
            }
    }
}
