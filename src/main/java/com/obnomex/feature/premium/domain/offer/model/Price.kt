/*
 * A money amount with a currency code and an optional period, compared by value and passed through
 * an Android Parcel. equals and hashCode use the same three fields, so equal prices hash alike.
 * The Parcel receives price, currency and period in that order, and PriceCreator reads them back
 * in the same order.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class Price(val price: BigDecimal, val currency: String, val period: String?) : Parcelable {
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (period?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        // BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal, and hashCode
        // agrees with that.
        if (price != other.price) return false
        if (currency != other.currency) return false
        if (period != other.period) return false

        return true
    }

    override fun toString(): String {
        val builder = StringBuilder("Price(price=")
        builder.append(price)
        builder.append(", currency=")
        builder.append(currency)
        builder.append(", period=")
        builder.append(period)
        builder.append(")")
        return builder.toString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The amount travels as a Serializable, so the reader must cast it back to BigDecimal.
        dest.writeSerializable(price)
        dest.writeString(currency)
        dest.writeString(period)
    }

    class PriceCreator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // readString()!! throws if the currency slot holds null, while period may come back
            // null.
            return Price(parcel.readSerializable() as BigDecimal, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = PriceCreator()
    }
}
