/*
 * Carries an app target and a title as a navigation destination that can be written to an Android
 * Parcel. writeToParcel writes the target and then the title, and CREATOR reads them back in that
 * same order, so the two methods must change together.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target

data class FullscreenSettingsDestination(
    val target: Target.App,
    val title: String
) : Destination() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullscreenSettingsDestination> {

            // Reads the fields in the order writeToParcel wrote them, so swapping the two reads
            // would misalign the parcel.
            override fun createFromParcel(inputParcel: Parcel): FullscreenSettingsDestination =
                FullscreenSettingsDestination(
                    target = inputParcel.readParcelable<Target.App>(FullscreenSettingsDestination::class.java.classLoader),
                    title = inputParcel.readString()
                )

            override fun newArray(size: Int): Array<FullscreenSettingsDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        dest.writeString(title)
    }
}
