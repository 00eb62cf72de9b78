/*
 * Parcelable destination carrying the upsell target to unlock, the target first asked for and an
 * optional item. The three values cross a Parcel in one fixed order: writeToParcel writes
 * unlockTarget, originalTarget and item, and CREATOR reads them back by position, so both sides
 * must change together.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target

data class UpsellDestination(
    val unlockTarget: Target.App.Upsell,
    val originalTarget: Target,
    val item: Item?
) : Destination() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpsellDestination> {
            override fun createFromParcel(parcel: Parcel) =
                UpsellDestination(
                    parcel.readParcelable(UpsellDestination::class.java.classLoader),
                    parcel.readParcelable(UpsellDestination::class.java.classLoader),
                    parcel.readParcelable(UpsellDestination::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<UpsellDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(unlockTarget, flags)
        dest.writeParcelable(originalTarget, flags)
        // A null item is written as a null marker, and readParcelable gives it back as null.
        dest.writeParcelable(item, flags)
    }
}
