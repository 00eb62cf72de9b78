/*
 * Holds one product's billing details and can be passed both as JSON, since it is marked for Moshi
 * adapter generation, and through an Android Parcel. The parcel form is written field by field in
 * a fixed order, and CREATOR reads it back in that same order.
 */
package com.obnomex.plugin.store.billing.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreBillingProduct(
    val type: StoreBillingProductType,
    val productId: String,
    val title: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?,
    val offerToken: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name, so createFromParcel rebuilds it with valueOf; renaming a
        // constant changes which names valueOf accepts.
        dest.writeString(type.name)
        dest.writeString(productId)
        dest.writeString(title)
        dest.writeLong(priceAmountMicros)
        dest.writeString(priceCurrencyCode)
        // writeString accepts null, so the two optional period fields come back from the parcel as
        // null.
        dest.writeString(subscriptionPeriod)
        dest.writeString(freeTrialPeriod)
        dest.writeString(offerToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreBillingProduct> {
            override fun createFromParcel(parcel: Parcel): StoreBillingProduct {
                // Reads fields in exactly the order writeToParcel wrote them. The !! on
                // non-nullable fields throws if a null string was read, while the two period
                // fields may stay null.
                return StoreBillingProduct(
                    StoreBillingProductType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StoreBillingProduct?> {
                return arrayOfNulls(size)
            }

        }
    }
}
