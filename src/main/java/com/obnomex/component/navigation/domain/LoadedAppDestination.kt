/*
 * The destination for an app target, with an optional label, optional navigation groups and an
 * optional callback target, exposed through TargetProvider. writeToParcel writes the target, the
 * label, the navigation block and then callbackTarget. CREATOR must read them in that same order
 * because the parcel stores no field names.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

data class LoadedAppDestination(
    override val target: Target.App,
    val label: String?,
    val navigation: List<NavigationGroup>?,
    val callbackTarget: Target? = null
) : Destination(), TargetProvider {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadedAppDestination> {

            override fun createFromParcel(inputParcel: Parcel): LoadedAppDestination =
                LoadedAppDestination(
                    target = inputParcel.readParcelable<Target.App>(LoadedAppDestination::class.java.classLoader),
                    label = inputParcel.readString(),
                    navigation = if (inputParcel.readInt() == 0) {
                        null
                    } else {
                        List(inputParcel.readInt()) { index ->
                            inputParcel.readParcelable<NavigationGroup>(LoadedAppDestination::class.java.classLoader)
                        }
                    },
                    callbackTarget = inputParcel.readParcelable(LoadedAppDestination::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<LoadedAppDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        dest.writeString(label)
        if (navigation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(navigation.size)
            navigation.forEach { navigation ->
                dest.writeParcelable(navigation, flags)
            }
        }
        // Written last and nullable; readParcelable returns null when null was written, so the
        // default null callbackTarget round-trips.
        dest.writeParcelable(callbackTarget, flags)
    }
}
