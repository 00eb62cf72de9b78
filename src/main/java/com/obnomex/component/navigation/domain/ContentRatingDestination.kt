/*
 * Exposes a content rating lock target through TargetProvider and makes it parcelable, writing the
 * lock as its only value and reading it back through CREATOR.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target

data class ContentRatingDestination(
    override val target: Target.Lock.ContentRatingLock
) : Destination(), TargetProvider {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentRatingDestination> = object : Parcelable.Creator<ContentRatingDestination> {
            // The read is typed to ContentRatingLock, and a null slot throws rather than producing
            // a destination without a lock; the class loader lets the nested type be found.
            override fun createFromParcel(parcel: Parcel): ContentRatingDestination = ContentRatingDestination(target = parcel.readParcelable<Target.Lock.ContentRatingLock>(ContentRatingDestination::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<ContentRatingDestination?> = arrayOfNulls(size)
        }
    }
}
