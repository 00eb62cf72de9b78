/*
 * Flattens a title and an optional icon into a Parcel and rebuilds them, writing a 0/1 presence
 * flag before the icon so the reader knows whether icon data follows.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class Branding(val title: String?, val icon: Icon?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // createFromParcel checks this same flag for zero before calling Icon.CREATOR, so the
        // write order and the read order must stay in step.
        dest.writeInt(if (icon == null) 0 else 1)
        if (icon != null) {
            icon.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Branding> = object : Parcelable.Creator<Branding> {
            override fun newArray(size: Int): Array<Branding?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Branding {
                return Branding(source.readString(), if (source.readInt() == 0) null else Icon.CREATOR.createFromParcel(source))
            }
        }
    }
}
