/*
 * Wraps a layout target as a player destination that can be stored in a Parcel, writing only the
 * target and restoring it through CREATOR.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target

data class AudioDestination(override val target: Target.Layout) : PlayerDestination(), TargetProvider {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AudioDestination> = object : Parcelable.Creator<AudioDestination> {
            // Throws if the parcel holds a null where the target should be, because the property
            // is non-null; the class loader of this class lets the concrete target type be found.
            override fun createFromParcel(parcel: Parcel): AudioDestination = AudioDestination(target = parcel.readParcelable<Target.Layout>(AudioDestination::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<AudioDestination?> = arrayOfNulls(size)
        }
    }
}
