/*
 * Holds the arguments of a revoke-device confirmation and makes them Parcelable so they can travel
 * in a Bundle. It also gives them value-based equals, hashCode and toString. writeToParcel and
 * RevokeDeviceConfirmationCreator must stay in step, because the fields are read in the order they
 * were written: deviceId, deviceName, the screen name, then the optional target.
 */
package com.obnomex.feature.devicesmanagementcenter.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target

public class RevokeDeviceConfirmation(
    public val deviceId: String,
    public val deviceName: String,
    public val originScreen: DevicesManagementCenterScreen,
    public val originalTarget: Target?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        // The enum is stored by its name, so a parcel holding a name that no
        // DevicesManagementCenterScreen constant still has makes valueOf throw when read.
        dest.writeString(originScreen.name)
        // A null originalTarget is written as a null marker, and readParcelable turns that marker
        // back into null.
        dest.writeParcelable(originalTarget, flags)
    }

    override fun toString(): String =
        "RevokeDeviceConfirmation(" +
            "deviceId=$deviceId, " +
            "deviceName=$deviceName, " +
            "originScreen=$originScreen, " +
            "originalTarget=$originalTarget" +
            ")"

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + originScreen.hashCode()
        result = 31 * result + (originalTarget?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevokeDeviceConfirmation) return false
        if (deviceId != other.deviceId) return false
        if (deviceName != other.deviceName) return false
        if (originScreen != other.originScreen) return false
        if (originalTarget != other.originalTarget) return false
        return true
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<RevokeDeviceConfirmation> =
            RevokeDeviceConfirmationCreator()
    }

    public class RevokeDeviceConfirmationCreator : Parcelable.Creator<RevokeDeviceConfirmation> {
        override fun createFromParcel(parcel: Parcel): RevokeDeviceConfirmation =
            RevokeDeviceConfirmation(
                deviceId = parcel.readString()!!,
                deviceName = parcel.readString()!!,
                originScreen = DevicesManagementCenterScreen.valueOf(parcel.readString()!!),
                originalTarget = parcel.readParcelable(RevokeDeviceConfirmation::class.java.classLoader),
            )

        override fun newArray(size: Int): Array<RevokeDeviceConfirmation?> = arrayOfNulls(size)
    }
}
