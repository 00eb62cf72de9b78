/*
 * Models one media entry of a layout as an Item and moves it through an Android Parcel. Most
 * interface members are filled straight from constructor fields, while a few are answered by
 * differently named fields. writeToParcel emits every field in a fixed order: optional objects go
 * behind a 1/0 flag and lists go behind their size. CREATOR.createFromParcel consumes them in that
 * same order through each type's CREATOR, ending with the required media value.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.player.Media
import content.metadata.Advisable
import content.metadata.Categorized
import content.metadata.Described
import content.metadata.Headed
import content.metadata.Imaged
import content.metadata.Listed
import content.metadata.Progressive
import content.metadata.Titled
import content.metadata.TvWatchable

data class MediaItem(
    override val action: Action?,
    override val analytics: Bag?,
    override val id: String,
    override val description: String?,
    val details: String?,
    val extraDetails: String?,
    val icons: List<Icon?>,
    override val image: Image?,
    override val progressBar: ProgressBar?,
    override val title: String?,
    val extraTitle: String?,
    override val contentAdvisory: ContentAdvisory?,
    override val tvWatchNext: TvWatchNext?,
    val thirdParties: Bag?,
    val secondaryActions: List<Action?>,
    val advertising: Bag?,
    val media: Media,
) : Item(),
    Described,
    Advisable, Headed, Listed, Progressive, Categorized, Titled, Imaged, TvWatchable {

    /**
     * These getters map interface members onto this class's own fields: heading returns details,
     * summary returns extraDetails, categories returns icons, items returns secondaryActions and
     * subtitle returns extraTitle. They keep no state of their own.
     */
    override val heading: String? get() = details

    override val summary: String? get() = extraDetails

    override val categories: List<Icon?> get() = icons

    override val items: List<Action?> get() = secondaryActions

    override val subtitle: String? get() = extraTitle

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // Each nullable object is written as 0 when absent, or as 1 followed by its own parcel
            // data. The reader checks the same flag through takeIf before calling the matching
            // CREATOR.
            if (action == null) writeInt(0)
            else {
                writeInt(1)
                action.writeToParcel(this, flags)
            }

            if (analytics == null) writeInt(0)
            else {
                writeInt(1)
                analytics.writeToParcel(this, flags)
            }

            // Strings need no flag because writeString accepts null and readString returns it.
            // Only id is forced non-null on read.
            writeString(id)
            writeString(description)
            writeString(details)
            writeString(extraDetails)

            // A list is written as its size and then one flagged entry per element, so null
            // entries survive. For example, icons [a, null] write 2, 1, a's data, 0.
            writeInt(icons.size)
            for (icon in icons) {
                if (icon == null) writeInt(0)
                else {
                    writeInt(1)
                    icon.writeToParcel(dest, flags)
                }
            }

            if (image == null) writeInt(0)
            else {
                writeInt(1)
                image.writeToParcel(dest, flags)
            }

            if (progressBar == null) writeInt(0)
            else {
                writeInt(1)
                progressBar.writeToParcel(dest, flags)
            }

            writeString(title)
            writeString(extraTitle)

            if (contentAdvisory == null) writeInt(0)
            else {
                writeInt(1)
                contentAdvisory.writeToParcel(dest, flags)
            }

            if (tvWatchNext == null) writeInt(0)
            else {
                writeInt(1)
                tvWatchNext.writeToParcel(dest, flags)
            }

            if (thirdParties == null) writeInt(0)
            else {
                writeInt(1)
                thirdParties.writeToParcel(dest, flags)
            }

            // This uses the same size-then-flagged-entries layout as icons, so null actions keep
            // their positions.
            writeInt(secondaryActions.size)
            for (secondaryAction in secondaryActions) {
                if (secondaryAction == null) writeInt(0)
                else {
                    writeInt(1)
                    secondaryAction.writeToParcel(dest, flags)
                }
            }
            if (advertising == null) writeInt(0)
            else {
                writeInt(1)
                advertising.writeToParcel(dest, flags)
            }
            // media is required and written last without a flag, so it must also be read last.
            media.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaItem> {
            // Each argument reads from the parcel when it is evaluated, and Kotlin evaluates named
            // arguments in the order they are written. This list must therefore stay in the order
            // writeToParcel uses.
            @Suppress("ComplexMethod")
            override fun createFromParcel(source: Parcel): MediaItem {
                with(source) {
                    return MediaItem(
                        action = takeIf { readInt() != 0 }?.let { Action.CREATOR.createFromParcel(this) },
                        analytics = takeIf { readInt() != 0 }?.let { Bag.CREATOR.createFromParcel(this) },
                        id = readString()!!,
                        description = readString(),
                        details = readString(),
                        extraDetails = readString(),
                        icons = List(readInt()) {
                            // takeIf receives the parcel, and its predicate consumes the flag int.
                            // A zero flag yields null without reading any further.
                            takeIf { readInt() != 0 }?.let { Icon.CREATOR.createFromParcel(this) }
                        },
                        image = takeIf { readInt() != 0 }?.let { Image.CREATOR.createFromParcel(this) },
                        progressBar = takeIf { readInt() != 0 }?.let { ProgressBar.CREATOR.createFromParcel(this) },
                        title = readString(),
                        extraTitle = readString(),
                        contentAdvisory = takeIf { readInt() != 0 }?.let { ContentAdvisory.CREATOR.createFromParcel(this) },
                        tvWatchNext = takeIf { readInt() != 0 }?.let { TvWatchNext.CREATOR.createFromParcel(this) },
                        thirdParties = takeIf { readInt() != 0 }?.let { Bag.CREATOR.createFromParcel(this) },
                        secondaryActions = List(readInt()) {
                            takeIf { readInt() != 0 }?.let { Action.CREATOR.createFromParcel(this) }
                        },
                        advertising = takeIf { readInt() != 0 }?.let { Bag.CREATOR.createFromParcel(this) },
                        media = Media.CREATOR.createFromParcel(this),
                    )
                }
            }

            override fun newArray(size: Int): Array<MediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
