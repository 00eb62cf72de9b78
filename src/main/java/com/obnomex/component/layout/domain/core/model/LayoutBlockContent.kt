/*
 * Moves one layout block through a Parcel: its theme, optional title, template id, item list,
 * pagination and content template id. writeToParcel hands nested values to their own
 * writeToParcel, and CREATOR reads them back with each type's CREATOR in the same order. Adding or
 * moving a field means changing both sides together.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class LayoutBlockContent(
    val theme: BlockTheme,
    val title: Title?,
    val blockTemplateId: BlockTemplateId,
    val items: List<Item?>,
    val pagination: ItemPagination,
    val contentTemplateId: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            theme.writeToParcel(dest, flags)
            // The title is preceded by a 1/0 presence flag, which the takeIf on the title argument
            // reads back.
            if (title == null) writeInt(0)
            else {
                writeInt(1)
                title.writeToParcel(dest, flags)
            }
            // The enum is sent by constant name. On read, valueOf throws IllegalArgumentException
            // when the name matches no constant.
            writeString(blockTemplateId.name)
            // The count is written first so the reader can build a list of exactly that size. Each
            // element, including a null one, goes through writeParcelable.
            writeInt(items.size)
            for (item in items) {
                writeParcelable(item, flags)
            }
            pagination.writeToParcel(dest, flags)
            writeString(contentTemplateId)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutBlockContent> {
            override fun createFromParcel(source: Parcel): LayoutBlockContent {
                with(source) {
                    return LayoutBlockContent(
                        theme = BlockTheme.CREATOR.createFromParcel(this),
                        title = takeIf { readInt() != 0 }?.let { Title.CREATOR.createFromParcel(this) },
                        blockTemplateId = BlockTemplateId.valueOf(readString()!!),
                        items = List(readInt()) {
                            // The class loader of LayoutBlockContent is used to resolve each
                            // item's concrete class while reading.
                            readParcelable<Item?>(LayoutBlockContent::class.java.classLoader)
                        },
                        pagination = ItemPagination.CREATOR.createFromParcel(this),
                        contentTemplateId = readString()!!,
                    )
                }
            }

            override fun newArray(size: Int): Array<LayoutBlockContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
