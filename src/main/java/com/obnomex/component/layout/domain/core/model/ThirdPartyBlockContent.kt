/*
 * Carries a block named by a reference string, an untyped key/value payload and an optional Title,
 * and parcels them in that order. Every value in the payload passes through Parcel's generic
 * writeValue and readValue.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class ThirdPartyBlockContent(
    val reference: String,
    val payload: Map<String, Any?>,
    val title: Title?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThirdPartyBlockContent> {
            override fun createFromParcel(parcel: Parcel): ThirdPartyBlockContent {
                // The payload is rebuilt as a LinkedHashMap presized to the written count, so
                // entries come back in the order they were written. Each value is restored by
                // readValue, so it must be of a type that writeValue can marshal.
                return ThirdPartyBlockContent(parcel.readString()!!, parcel.readInt().let { size -> LinkedHashMap<String, Any?>(size).apply { repeat(size) { put(parcel.readString()!!, parcel.readValue(ThirdPartyBlockContent::class.java.classLoader)) } } }, if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel))
            }
            override fun newArray(size: Int): Array<ThirdPartyBlockContent?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        // Writes the count first, then alternates each key and its value: a payload of two entries
        // writes 2, k1, v1, k2, v2.
        parcel.writeInt(payload.size)
        payload.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeValue(v)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
    }
}
