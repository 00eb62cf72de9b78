/*
 * Destination describing an alert dialog, carried through a Parcel as six fields that may each be
 * null.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Icon

data class AlertViewDialogDestination(
    val title: String?,
    val message: String?,
    val extraDetails: String?,
    val icon: Icon? = null,
    val primaryAction: Action? = null,
    val backgroundImageId: String? = null
) : Destination() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes strings and parcelables in a fixed order. writeString and writeParcelable accept
     * null, so absent fields round-trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(extraDetails)
        dest.writeParcelable(icon, flags)
        dest.writeParcelable(primaryAction, flags)
        dest.writeString(backgroundImageId)
    }

    companion object CREATOR : Parcelable.Creator<AlertViewDialogDestination> {
        override fun createFromParcel(parcel: Parcel): AlertViewDialogDestination {
            // Fields are read back in exactly the order writeToParcel wrote them: title, message,
            // extra details, icon, primary action, background image id. Reordering either side
            // shifts every later value. The icon and the action are loaded with this class's class
            // loader.
            return AlertViewDialogDestination(
                title = parcel.readString(),
                message = parcel.readString(),
                extraDetails = parcel.readString(),
                icon = parcel.readParcelable(AlertViewDialogDestination::class.java.classLoader),
                primaryAction = parcel.readParcelable(AlertViewDialogDestination::class.java.classLoader),
                backgroundImageId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlertViewDialogDestination?> {
            return arrayOfNulls(size)
        }
    }
}
