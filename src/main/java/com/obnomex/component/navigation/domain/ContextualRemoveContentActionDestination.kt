/*
 * Bundles a block, an item and a RemoveFromPelmeMex target for a content removal action and
 * parcels the three as nested values. writeToParcel and createFromParcel walk the same order
 * (block, item, target), and all three are required on read.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target

data class ContextualRemoveContentActionDestination(
    val block: Block,
    val item: Item,
    val target: Target.App.RemoveFromPelmeMex
) : Destination() {

    override fun describeContents(): Int = 0

    /**
     * The write order is the contract with createFromParcel; inserting a field in the middle would
     * shift every later read onto the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(block, flags)
        dest.writeParcelable(item, flags)
        dest.writeParcelable(target, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContextualRemoveContentActionDestination> = object : Parcelable.Creator<ContextualRemoveContentActionDestination> {
            override fun createFromParcel(parcel: Parcel): ContextualRemoveContentActionDestination {
                // Any missing value throws before construction, so a partly filled parcel never
                // yields a destination.
                return ContextualRemoveContentActionDestination(
                    block = parcel.readParcelable<Block>(ContextualRemoveContentActionDestination::class.java.classLoader)!!,
                    item = parcel.readParcelable<Item>(ContextualRemoveContentActionDestination::class.java.classLoader)!!,
                    target = parcel.readParcelable<Target.App.RemoveFromPelmeMex>(ContextualRemoveContentActionDestination::class.java.classLoader)!!
                )
            }
            override fun newArray(size: Int): Array<ContextualRemoveContentActionDestination?> = arrayOfNulls(size)
        }
    }
}
