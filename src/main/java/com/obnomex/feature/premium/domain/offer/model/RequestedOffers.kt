/*
 * Models what an offer request asks for: every offer, or a list of strings treated as codes, offer
 * links or product codes. Each variant crosses process boundaries as a Parcelable. No variant
 * writes a type tag of its own, so the reader must use the CREATOR of the same subclass that wrote
 * the data.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable

sealed class RequestedOffers : Parcelable {
    data object All : RequestedOffers() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // All carries no data, so this single marker int is its whole payload;
            // createFromParcel reads it back so the parcel position stays aligned for whatever is
            // read next.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<All> = object : Parcelable.Creator<All> {
            override fun createFromParcel(parcel: Parcel): All {
                // Consume the marker written by writeToParcel.
                parcel.readInt()
                return All
            }

            override fun newArray(size: Int): Array<All?> = arrayOfNulls(size)
        }
    }

    data class WithCodes(val codes: List<String>) : RequestedOffers() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(codes)
        }

        companion object CREATOR : Parcelable.Creator<WithCodes> {
            /**
             * The `!!` throws if the parcel holds a null list at this position; writeToParcel
             * never writes one, because codes is non-null, and an empty list comes back empty.
             */
            override fun createFromParcel(parcel: Parcel) = WithCodes(parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<WithCodes?> = arrayOfNulls(size)
        }
    }

    data class WithOfferLinks(val codes: List<String>) : RequestedOffers() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(codes)
        }

        companion object CREATOR : Parcelable.Creator<WithOfferLinks> {
            override fun createFromParcel(parcel: Parcel) = WithOfferLinks(parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<WithOfferLinks?> = arrayOfNulls(size)
        }
    }

    data class WithProductCodes(val codes: List<String>) : RequestedOffers() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(codes)
        }

        companion object CREATOR : Parcelable.Creator<WithProductCodes> {
            override fun createFromParcel(parcel: Parcel) = WithProductCodes(parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<WithProductCodes?> = arrayOfNulls(size)
        }
    }
}
