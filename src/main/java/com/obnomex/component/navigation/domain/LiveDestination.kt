/*
 * A player destination for a layout target, exposed through TargetProvider, whose parcel form is
 * only that target. CREATOR reads the target with this class's class loader, mirroring the single
 * writeParcelable call in writeToParcel.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target

data class LiveDestination(
    override val target: Target.Layout
) : PlayerDestination(), TargetProvider {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveDestination> {

            override fun createFromParcel(inputParcel: Parcel): LiveDestination =
                LiveDestination(
                    target = inputParcel.readParcelable<Target.Layout>(LiveDestination::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<LiveDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }
}
