/*
 * Carries the device to revoke, its shown name, the screen the flow began on and an optional
 * target through a Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.obnomex.feature.devicesmanagementcenter.data.repository

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen

data class RevokeDeviceConfirmation(
    val deviceId: String,
    val deviceName: String,
    val originScreen: DevicesManagementCenterScreen,
    val originalTarget: Target?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        // The screen is stored by constant name and rebuilt with valueOf, so that name must still
        // exist when the parcel is read.
        dest.writeString(originScreen.name)
        dest.writeParcelable(originalTarget, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RevokeDeviceConfirmation> = RevokeDeviceConfirmationCreator()
    }

    class RevokeDeviceConfirmationCreator : Parcelable.Creator<RevokeDeviceConfirmation> {
        /**
         * Reads the fields back in write order; each string is asserted non-null, while the target
         * may be null.
         */
        override fun createFromParcel(source: Parcel): RevokeDeviceConfirmation = RevokeDeviceConfirmation(
            deviceId = source.readString()!!,
            deviceName = source.readString()!!,
            originScreen = DevicesManagementCenterScreen.valueOf(source.readString()!!),
            originalTarget = source.readParcelable(RevokeDeviceConfirmation::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<RevokeDeviceConfirmation?> = arrayOfNulls(size)
    }
}
