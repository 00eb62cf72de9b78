/*
 * Destination that only wraps a URL target and exposes it through TargetProvider; writeToParcel
 * writes that single value and CREATOR reads it back.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target

data class UrlDestination(
    override val target: Target.Url
) : Destination(), TargetProvider {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlDestination> {
            override fun createFromParcel(parcel: Parcel) =
                UrlDestination(
                    parcel.readParcelable(UrlDestination::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<UrlDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nothing here writes a file descriptor, so the content flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }
}
