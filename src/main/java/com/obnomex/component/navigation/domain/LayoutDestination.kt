/*
 * Describes navigation to a layout target, with optional navigation groups and LayoutData, and
 * exposes the target through TargetProvider. writeToParcel writes the target, then a presence flag
 * for each optional part followed by that part's contents. CREATOR reads the same sequence back.
 * The two methods share this layout only by convention, so a change to one must be mirrored in the
 * other.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

data class LayoutDestination(
    override val target: Target.Layout,
    val navigation : List<NavigationGroup>? = null,
    internal val layoutData: LayoutData? = null,
) : Destination(), TargetProvider {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutDestination> {

            override fun createFromParcel(inputParcel: Parcel): LayoutDestination {
                val target: Target.Layout = inputParcel.readParcelable(LayoutDestination::class.java.classLoader)
                // A flag of 0 means navigation was null; any other value means a count follows,
                // then that many groups.
                val hasNavigationList = inputParcel.readInt() != 0

                val navigation: List<NavigationGroup>? = if (hasNavigationList) {
                    List(inputParcel.readInt()) { readIndex ->
                        inputParcel.readParcelable(LayoutDestination::class.java.classLoader)
                    }
                } else {
                    null
                }

                val hasLayoutData = inputParcel.readInt() != 0
                // LayoutData is read inline through its own CREATOR, not as a nested Parcelable,
                // to match the layoutData.writeToParcel call on the write side.
                val layoutData = if (hasLayoutData) LayoutData.CREATOR.createFromParcel(inputParcel) else null
                return LayoutDestination(
                    target = target,
                    navigation = navigation,
                    layoutData = layoutData,
                )
            }

            override fun newArray(size: Int): Array<LayoutDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        if (navigation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: two groups are written as 1, 2 and then two parcelables. An empty list is
            // written as 1, 0, so an empty list and null stay distinct.
            dest.writeInt(navigation.size)
            navigation.forEach { navigation ->
                dest.writeParcelable(navigation, flags)
            }
        }

        if (layoutData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            layoutData.writeToParcel(dest, flags)
        }
    }
}
