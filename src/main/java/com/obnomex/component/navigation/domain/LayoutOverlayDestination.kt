/*
 * A layout target shown as an overlay, always paired with LayoutData and exposed through
 * TargetProvider.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target

data class LayoutOverlayDestination(
    override val target: Target.Layout,
    internal val layoutData: LayoutData
) : Destination(), TargetProvider {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutOverlayDestination> {

            override fun createFromParcel(inputParcel: Parcel): LayoutOverlayDestination =
                LayoutOverlayDestination(
                    target = inputParcel.readParcelable(LayoutOverlayDestination::class.java.classLoader),
                    layoutData = LayoutData.CREATOR.createFromParcel(inputParcel),
                )

            override fun newArray(size: Int): Array<LayoutOverlayDestination?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        // LayoutData is written inline with no presence flag because it cannot be null here.
        // CREATOR reads it right after the target, so the order of target first, then data must
        // hold on both sides.
        layoutData.writeToParcel(dest, flags)
    }
}
