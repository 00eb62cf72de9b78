/*
 * Defines two kinds of layout block, one built from layout content and one backed by third-party
 * content, as a sealed Parcelable type that also acts as a NotificationItem. Each subclass passes
 * its title and template id up from its content to the base constructor, while id, alternative
 * content and analytics are overridden open properties. Each subclass writes its own fields in a
 * fixed order, using int flags for nullable nested values, and reads them back through its own
 * creator.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import app.core2.NotificationItem

sealed class Block(
    open val id: String,
    val title: Title?,
    val templateId: BlockTemplateId,
    open val alternativeContent: AlternativeBlockContent?,
    open val analytics: Bag?,
) : Parcelable, NotificationItem {
    /**
     * stableId and analyticsParcelable come from NotificationItem and are bound to id and
     * analytics. Marking them final stops subclasses from changing that mapping.
     */
    final override val stableId get() = id
    final override val analyticsParcelable get() = analytics

    /** A layout block's items and item pagination, as a block's item pager (AldaDexSource) reads a fetched block. */
    val items: List<Item> get() = (this as? LayoutBlock)?.content?.items?.filterNotNull().orEmpty()
    /**
     * Like items, this is null for a ThirdPartyBlock, because only LayoutBlock has content with
     * pagination.
     */
    val pagination: ItemPagination? get() = (this as? LayoutBlock)?.content?.pagination

    /**
     * A block with an optional action and a LayoutBlockContent. Its title and templateId are taken
     * from that content at construction.
     */
    data class LayoutBlock(
        val action: Action?,
        override val id: String,
        val content: LayoutBlockContent,
        override val alternativeContent: AlternativeBlockContent?,
        override val analytics: Bag? = null,
    ) : Block(
        id = id,
        title = content.title,
        templateId = content.blockTemplateId,
        alternativeContent = alternativeContent,
        analytics = analytics,
    ) {
        override fun describeContents() = 0
        /**
         * The write order is: action flag and action, id, content (always present, so it has no
         * flag), alternativeContent flag and value, then analytics flag and value.
         * LayoutBlockCreator reads the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            if (action != null) {
                writeInt(1)
                action.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            writeString(id)
            content.writeToParcel(parcel, flags)
            if (alternativeContent != null) {
                writeInt(1)
                alternativeContent.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            if (analytics != null) {
                writeInt(1)
                analytics.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
        }

        private object LayoutBlockCreator : Parcelable.Creator<LayoutBlock> {
            /**
             * For example, a block with no action, no alternative content and an analytics bag
             * writes 0, id, content, 0, 1, bag. The reader then rebuilds it as null, id, content,
             * null, bag.
             */
            override fun createFromParcel(parcel: Parcel): LayoutBlock = LayoutBlock(
                action = if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
                id = parcel.readString()!!,
                content = LayoutBlockContent.CREATOR.createFromParcel(parcel),
                alternativeContent = if (parcel.readInt() == 0) null else AlternativeBlockContent.CREATOR.createFromParcel(parcel),
                analytics = if (parcel.readInt() == 0) null else Bag.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<LayoutBlock?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LayoutBlock> = LayoutBlockCreator
        }
    }

    /**
     * templateId is fixed to BlockTemplateId.ThirdParty instead of coming from the content, and
     * this kind of block carries no action.
     */
    data class ThirdPartyBlock(
        override val id: String,
        val content: ThirdPartyBlockContent,
        override val alternativeContent: AlternativeBlockContent?,
        override val analytics: Bag? = null,
    ) : Block(
        id = id,
        title = content.title,
        templateId = BlockTemplateId.ThirdParty,
        alternativeContent = alternativeContent,
        analytics = analytics,
    ) {
        override fun describeContents() = 0
        /**
         * Uses the same layout as LayoutBlock without the leading action flag, so the two
         * subclasses' creators are not interchangeable on the same parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            content.writeToParcel(parcel, flags)
            if (alternativeContent != null) {
                writeInt(1)
                alternativeContent.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            if (analytics != null) {
                writeInt(1)
                analytics.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
        }

        private object ThirdPartyBlockCreator : Parcelable.Creator<ThirdPartyBlock> {
            override fun createFromParcel(parcel: Parcel): ThirdPartyBlock = ThirdPartyBlock(
                id = parcel.readString()!!,
                content = ThirdPartyBlockContent.CREATOR.createFromParcel(parcel),
                alternativeContent = if (parcel.readInt() == 0) null else AlternativeBlockContent.CREATOR.createFromParcel(parcel),
                analytics = if (parcel.readInt() == 0) null else Bag.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<ThirdPartyBlock?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ThirdPartyBlock> = ThirdPartyBlockCreator
        }
    }
}
