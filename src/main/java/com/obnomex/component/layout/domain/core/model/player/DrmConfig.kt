/*
 * Holds five required strings that identify content for a DRM setup, and round-trips them through
 * a Parcel in declaration order. There are no presence flags or counts, so its stream is just five
 * strings, which Drm embeds right after the DRM type name. equals and hashCode use all five
 * strings.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable

class DrmConfig(
    val customerCode: String,
    val platform: String,
    val serviceCode: String,
    val contentId: String,
    val contentType: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The writer and reader depend on this exact order. Every field is a String, so swapping two
     * lines here without the matching change below would silently swap the values instead of
     * failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerCode)
        dest.writeString(platform)
        dest.writeString(serviceCode)
        dest.writeString(contentId)
        dest.writeString(contentType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrmConfig) return false

        if (customerCode != other.customerCode) return false
        if (platform != other.platform) return false
        if (serviceCode != other.serviceCode) return false
        if (contentId != other.contentId) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * Each step multiplies the running total by 31 before adding the next field's hash, so the
     * order of the fields changes the result.
     */
    override fun hashCode(): Int {
        var result = customerCode.hashCode()
        result = 31 * result + (platform.hashCode())
        result = 31 * result + (serviceCode.hashCode())
        result = 31 * result + (contentId.hashCode())
        result = 31 * result + (contentType.hashCode())
        return result
    }

    override fun toString(): String =
        "DrmConfig(customerCode=$customerCode, platform=$platform, serviceCode=$serviceCode, contentId=$contentId, contentType=$contentType)"

    companion object CREATOR : Parcelable.Creator<DrmConfig> {
        /**
         * A null at any position makes requireNotNull throw IllegalArgumentException, after the
         * fields before it have already been consumed from the Parcel.
         */
        override fun createFromParcel(source: Parcel): DrmConfig = DrmConfig(
                customerCode = requireNotNull(source.readString()),
                platform = requireNotNull(source.readString()),
                serviceCode = requireNotNull(source.readString()),
                contentId = requireNotNull(source.readString()),
                contentType = requireNotNull(source.readString())
        )

        override fun newArray(size: Int): Array<DrmConfig?> = arrayOfNulls(size)
    }
}
