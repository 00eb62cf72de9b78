/*
 * Wraps a geolocation lock target as a navigation destination and exposes it through
 * TargetProvider. The parcel form holds only the target: writeToParcel writes it, and CREATOR
 * reads it back with this class's class loader so the nested Parcelable type can be resolved.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target

data class GeolocDestination(
    override val target: Target.Lock.GeolocationLock
) : Destination(), TargetProvider {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeolocDestination> {

            override fun createFromParcel(inputParcel: Parcel): GeolocDestination =
                GeolocDestination(
                    target = inputParcel.readParcelable<Target.Lock.GeolocationLock>(GeolocDestination::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<GeolocDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }
}
