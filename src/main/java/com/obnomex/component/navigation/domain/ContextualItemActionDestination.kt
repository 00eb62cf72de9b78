/*
 * Pairs a block with an item for a contextual action and parcels both as nested parcelables, block
 * first and then item; CREATOR reads them in that order, and each must be present.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item

data class ContextualItemActionDestination(
    val block: Block,
    val item: Item
) : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each writeParcelable stores the value's class name before its data, which is why the
        // reader can pass a class loader instead of a specific CREATOR.
        dest.writeParcelable(block, flags)
        dest.writeParcelable(item, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContextualItemActionDestination> = object : Parcelable.Creator<ContextualItemActionDestination> {
            override fun createFromParcel(parcel: Parcel): ContextualItemActionDestination {
                return ContextualItemActionDestination(
                    block = parcel.readParcelable<Block>(ContextualItemActionDestination::class.java.classLoader)!!,
                    item = parcel.readParcelable<Item>(ContextualItemActionDestination::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ContextualItemActionDestination?> = arrayOfNulls(size)
        }
    }
}
