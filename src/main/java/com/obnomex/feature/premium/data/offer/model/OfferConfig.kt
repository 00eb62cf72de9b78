/*
 * Carries an offer's display settings, parsed from JSON through Moshi and passed between Android
 * components as a Parcelable. The secondary constructor and writeToParcel form a pair that must
 * move all nine fields in the same order with matching read and write calls. CREATOR is how the
 * platform rebuilds instances from a parcel.
 */
package com.obnomex.feature.premium.data.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.feature.premium.domain.operator.OperatorsChannels
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferConfig(
    @Json(name = "offerCode") val offerCode: String,
    @Json(name = "logoPath") val logoPath: String? = null,
    @Json(name = "theme") val theme: Offer.Extra.Theme? = null,
    @Json(name = "mosaicImageKeys") val mosaicImageKeys: List<String> = arrayListOf(),
    @Json(name = "operatorsChannels") val operatorsChannels: OperatorsChannels? = null,
    @Json(name = "claim") val claim: String? = null,
    @Json(name = "lockedTitle") val lockedTitle: String? = null,
    @Json(name = "lockedShortDescription") val lockedShortDescription: String? = null,
    @Json(name = "lockedContentTitle") val lockedContentTitle: String? = null
) : Parcelable {
    /**
     * Reads back in writeToParcel's order. offerCode and the key list are asserted non-null, which
     * holds for parcels written by this class because both properties are non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(OfferConfig::class.java.classLoader),
        parcel.createStringArrayList()!!,
        parcel.readParcelable(OfferConfig::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerCode)
        parcel.writeString(logoPath)
        // theme and operatorsChannels go through writeParcelable, so the constructor reads them
        // back with this class's class loader.
        parcel.writeParcelable(theme, flags)
        parcel.writeStringList(mosaicImageKeys)
        parcel.writeParcelable(operatorsChannels, flags)
        parcel.writeString(claim)
        parcel.writeString(lockedTitle)
        parcel.writeString(lockedShortDescription)
        parcel.writeString(lockedContentTitle)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferConfig> {
        override fun createFromParcel(parcel: Parcel): OfferConfig {
            return OfferConfig(parcel)
        }

        override fun newArray(size: Int): Array<OfferConfig?> {
            return arrayOfNulls(size)
        }
    }
}
