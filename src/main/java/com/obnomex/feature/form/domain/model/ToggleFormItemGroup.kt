/*
 * Holds a header toggle and a list of child toggles, readable from JSON through its Moshi adapter
 * and passable between Android components as a Parcelable. writeToParcel stores the header, then
 * the item count, then each item, and the nested creator reads them back in that same order.
 */
package com.obnomex.feature.form.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ToggleFormItemGroup(
    override val headerItem: ToggleFormItem,
    override val items: List<ToggleFormItem>
) : FormItemGroup<ToggleFormItem>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count goes before the items so createFromParcel knows how many entries to read; an empty
     * list writes just 0 after the header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(headerItem, flags)
        dest.writeInt(items.size)
        for (item in items) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ToggleFormItemGroup> = ToggleFormItemGroupCreator()
    }

    class ToggleFormItemGroupCreator : Parcelable.Creator<ToggleFormItemGroup> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ToggleFormItemGroup {
            val headerItem = parcel.readParcelable<ToggleFormItem>(ToggleFormItemGroup::class.java.classLoader)
            val size = parcel.readInt()
            val items = ArrayList<ToggleFormItem?>(size)
            for (index in 0 until size) {
                items.add(parcel.readParcelable(ToggleFormItemGroup::class.java.classLoader))
            }
            // The !! throws if the header was written as null.
            return ToggleFormItemGroup(
                headerItem = headerItem!!,
                items = items as List<ToggleFormItem>
            )
        }

        override fun newArray(size: Int): Array<ToggleFormItemGroup?> {
            return arrayOfNulls(size)
        }
    }
}
