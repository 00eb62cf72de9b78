/*
 * Writes a list item with many optional parts to a Parcel and rebuilds it field by field in one
 * fixed order. writeToParcel writes each string directly, puts a 0/1 presence flag before each
 * nullable object or Int, and writes each list as a size count followed by its elements;
 * createFromParcel reads them back in exactly that sequence. Several interface properties are
 * getters over existing fields rather than stored values. Adding, removing or reordering a field
 * needs the same change on both sides, or every later read picks up misaligned data.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

import content.metadata.Advisable
import content.metadata.Categorized
import content.metadata.Described
import content.metadata.Headed
import content.metadata.Imaged
import metadata.ItemMetadata
import content.metadata.ItemWithActions
import content.metadata.ItemWithBadge
import content.metadata.ItemWithChildren
import content.metadata.ItemWithThumbnail
import content.metadata.Listed
import content.metadata.Marker
import content.metadata.Progressive
import content.metadata.Titled
import content.metadata.TvWatchable

data class ClassicItem(override val action: Action?, override val secondaryActions: List<Action?>, override val analytics: Bag?, override val id: String, override val actionLinks: List<Action>, override val description: String?, override val icons: List<Icon?>, override val image: Image?, override val secondaryImage: Image?, override val progressBar: ProgressBar?, override val title: String?, override val extraTitle: String?, val color: Int?, override val details: String?, override val extraDetails: String?, override val highlight: String?, val extraHighlight: String?, override val logo: Image?, override val contentAdvisory: ContentAdvisory?, override val tvWatchNext: TvWatchNext?, override val incentives: List<Incentive>, val additionalMetadata: List<AdditionalMetadata>) : Item(), ItemWithChildren, Advisable, Described, Headed, ItemWithBadge, Categorized, Imaged, ItemWithActions, Marker, Progressive, Listed, ItemWithThumbnail, Titled, TvWatchable, ItemMetadata {
    override fun describeContents() = 0

    /**
     * These getters read the stored fields at call time, so heading always equals details, summary
     * equals extraDetails, and so on; they hold no state of their own, and writeToParcel does not
     * write them separately.
     */
    override val heading: String? get() = details

    override val summary: String? get() = extraDetails

    override val categories: List<Icon?> get() = icons

    override val items: List<Action?> get() = secondaryActions

    override val subtitle: String? get() = extraTitle

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each run block only scopes one presence check; because these are vals of this class, the
        // null check smart-casts the property to non-null inside the if.
        run {
            dest.writeInt(if (action == null) 0 else 1)
            if (action != null) {
                action.writeToParcel(dest, flags)
            }
        }
        // A list of nullable actions writes its size first, then a flag per element, so [a, null]
        // writes 2, then 1 followed by a's data, then 0.
        dest.writeInt(secondaryActions.size)
        for (secondaryAction in secondaryActions) {
            dest.writeInt(if (secondaryAction == null) 0 else 1)
            if (secondaryAction != null) {
                secondaryAction.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (analytics == null) 0 else 1)
            if (analytics != null) {
                analytics.writeToParcel(dest, flags)
            }
        }
        dest.writeString(id)
        // actionLinks elements are non-null, so no per-element flag is written, and the reader
        // must not expect one.
        dest.writeInt(actionLinks.size)
        for (actionLink in actionLinks) {
            actionLink.writeToParcel(dest, flags)
        }
        dest.writeString(description)
        // icons may contain nulls, so each element gets its own flag, like secondaryActions.
        dest.writeInt(icons.size)
        for (icon in icons) {
            dest.writeInt(if (icon == null) 0 else 1)
            if (icon != null) {
                icon.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (image == null) 0 else 1)
            if (image != null) {
                image.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (secondaryImage == null) 0 else 1)
            if (secondaryImage != null) {
                secondaryImage.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (progressBar == null) 0 else 1)
            if (progressBar != null) {
                progressBar.writeToParcel(dest, flags)
            }
        }
        dest.writeString(title)
        dest.writeString(extraTitle)
        run {
            // color is flagged rather than encoded with a sentinel, so the value 0 survives: color
            // = 0 writes 1 then 0, while null writes only 0.
            dest.writeInt(if (color == null) 0 else 1)
            if (color != null) {
                dest.writeInt(color)
            }
        }
        dest.writeString(details)
        dest.writeString(extraDetails)
        dest.writeString(highlight)
        dest.writeString(extraHighlight)
        run {
            dest.writeInt(if (logo == null) 0 else 1)
            if (logo != null) {
                logo.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (contentAdvisory == null) 0 else 1)
            if (contentAdvisory != null) {
                contentAdvisory.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (tvWatchNext == null) 0 else 1)
            if (tvWatchNext != null) {
                tvWatchNext.writeToParcel(dest, flags)
            }
        }
        // incentives and additionalMetadata hold non-null elements, so only a count comes before
        // them; they come last, so the reader finishes with them.
        dest.writeInt(incentives.size)
        for (incentive in incentives) {
            incentive.writeToParcel(dest, flags)
        }
        dest.writeInt(additionalMetadata.size)
        for (metadata in additionalMetadata) {
            metadata.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassicItem> = object : Parcelable.Creator<ClassicItem> {
            override fun newArray(size: Int): Array<ClassicItem?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ClassicItem {
                // Named arguments are evaluated in the order written here, which matches
                // writeToParcel's order. id uses !!, so a null string at that position throws
                // NullPointerException.
                return ClassicItem(
                    action = if (source.readInt() == 0) null else Action.CREATOR.createFromParcel(source),
                    secondaryActions = run {
                        val size = source.readInt()
                        // The list is pre-sized with the count just read; a count of 0 makes
                        // repeat do nothing and yields an empty list.
                        val list = ArrayList<Action?>(size)
                        repeat(size) {
                            list.add(if (source.readInt() == 0) null else Action.CREATOR.createFromParcel(source))
                        }
                        list
                    },
                    analytics = if (source.readInt() == 0) null else Bag.CREATOR.createFromParcel(source),
                    id = source.readString()!!,
                    actionLinks = run {
                        val size = source.readInt()
                        val list = ArrayList<Action>(size)
                        repeat(size) {
                            // No flag is read here, matching the unflagged writes of actionLinks.
                            list.add(Action.CREATOR.createFromParcel(source))
                        }
                        list
                    },
                    description = source.readString(),
                    icons = run {
                        val size = source.readInt()
                        val list = ArrayList<Icon?>(size)
                        repeat(size) {
                            // Mirrors the flagged icon writes: 1 consumes an Icon, and 0 adds
                            // null.
                            list.add(if (source.readInt() == 0) null else Icon.CREATOR.createFromParcel(source))
                        }
                        list
                    },
                    image = if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
                    secondaryImage = if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
                    progressBar = if (source.readInt() == 0) null else ProgressBar.CREATOR.createFromParcel(source),
                    title = source.readString(),
                    extraTitle = source.readString(),
                    color = if (source.readInt() == 0) null else source.readInt(),
                    details = source.readString(),
                    extraDetails = source.readString(),
                    highlight = source.readString(),
                    extraHighlight = source.readString(),
                    logo = if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
                    contentAdvisory = if (source.readInt() == 0) null else ContentAdvisory.CREATOR.createFromParcel(source),
                    tvWatchNext = if (source.readInt() == 0) null else TvWatchNext.CREATOR.createFromParcel(source),
                    incentives = run {
                        val size = source.readInt()
                        val list = ArrayList<Incentive>(size)
                        repeat(size) {
                            // Unflagged reads here match the incentives loop in writeToParcel.
                            list.add(Incentive.CREATOR.createFromParcel(source))
                        }
                        list
                    },
                    additionalMetadata = run {
                        val size = source.readInt()
                        val list = ArrayList<AdditionalMetadata>(size)
                        repeat(size) {
                            // The final read in the parcel, matching the last loop of
                            // writeToParcel.
                            list.add(AdditionalMetadata.CREATOR.createFromParcel(source))
                        }
                        list
                    }
                )
            }
        }
    }
}
