/*
 * Identifies a credits view by product id, with an optional item and an optional original target,
 * and parcels them as a string followed by two nullable parcelables.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target

data class CreditsDestination(
    val productId: String,
    val item: Item?,
    val originalTarget: Target? = null
) : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // productId is written as a plain string, while item and originalTarget go through
        // writeParcelable, so null is allowed for the last two.
        dest.writeString(productId)
        dest.writeParcelable(item, flags)
        dest.writeParcelable(originalTarget, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreditsDestination> = object : Parcelable.Creator<CreditsDestination> {
            override fun createFromParcel(parcel: Parcel): CreditsDestination {
                // Only productId is asserted non-null; a null item or originalTarget is restored
                // as null.
                return CreditsDestination(
                    productId = parcel.readString()!!,
                    item = parcel.readParcelable<Item>(CreditsDestination::class.java.classLoader),
                    originalTarget = parcel.readParcelable<Target>(CreditsDestination::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<CreditsDestination?> = arrayOfNulls(size)
        }
    }
}
