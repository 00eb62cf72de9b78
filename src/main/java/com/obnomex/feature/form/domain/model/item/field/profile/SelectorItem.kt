/*
 * Pairs a Serializable key with a display string and moves it through an Android Parcel. Two items
 * are equal when both key and string match. The key is written with writeSerializable and the
 * string with writeString. CREATOR reads them back in that order, so the key comes back without
 * its declared type argument.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

public class SelectorItem<T : Serializable>(public val key: T, public val value: String) :
    Parcelable {

    /**
     * Generic types are erased, so SelectorItem(1, "A") equals another SelectorItem(1, "A")
     * whatever T each was declared with.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectorItem<*>) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Mixes both fields with the 31 multiplier, so items that are equal under equals always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String = "SelectorItem(key=$key, value=$value)"

    override fun describeContents(): Int = 0

    /**
     * The key must be written before the value, because createFromParcel reads them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(key)
        dest.writeString(value)
    }

    public class SelectorItemCreator : Parcelable.Creator<SelectorItem<*>> {
        /**
         * Returns SelectorItem<Serializable>, so callers cast the key back to its real type.
         */
        override fun createFromParcel(parcel: Parcel): SelectorItem<*> =
            SelectorItem<Serializable>(parcel.readSerializable()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<SelectorItem<*>?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SelectorItem<*>> = SelectorItemCreator()
    }
}
