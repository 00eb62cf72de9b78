/*
 * The destination for a live lock target, exposed through TargetProvider; unlike LiveDestination,
 * it extends Destination directly and not PlayerDestination. Its parcel holds only the target,
 * which writeToParcel writes and CREATOR restores using this class's class loader.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target

data class LiveLockDestination(
    override val target: Target.Lock.LiveLock
) : Destination(), TargetProvider {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveLockDestination> {

            override fun createFromParcel(inputParcel: Parcel): LiveLockDestination =
                LiveLockDestination(
                    target = inputParcel.readParcelable<Target.Lock.LiveLock>(LiveLockDestination::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<LiveLockDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }
}
