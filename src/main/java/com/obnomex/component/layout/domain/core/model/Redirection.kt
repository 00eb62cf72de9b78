/*
 * Pairs a non-null original Target with an optional Action and sends both through a Parcel in that
 * order, with the action behind a 0/1 presence flag.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class Redirection(
    val originalTarget: Target,
    val action: Action?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Redirection> {
            override fun createFromParcel(parcel: Parcel): Redirection {
                // The target is rebuilt through readParcelable using this class's class loader and
                // must not come back null. The action is read only when its flag is non-zero.
                return Redirection(parcel.readParcelable(Redirection::class.java.classLoader)!!, if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel))
            }
            override fun newArray(size: Int): Array<Redirection?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the target's class together with its data, which lets
        // readParcelable rebuild it without a fixed CREATOR.
        parcel.writeParcelable(originalTarget, flags)
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }
}
