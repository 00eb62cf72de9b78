/*
 * Describes one playable stream (reference, quality, optional DRM, format, provider and optional
 * container) and copies it through a Parcel. Fields are written and read in constructor order. The
 * quality enum travels as its constant name, the optional Drm follows a 0/1 presence flag, and the
 * nullable container is written as a plain nullable string. equals and hashCode compare all six
 * fields.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.data.core.model.player.Quality

class Asset(
    val reference: String,
    val quality: Quality,
    val drm: Drm?,
    val format: String,
    val provider: String,
    val container: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reference)
        // The name is written rather than the ordinal, so the reader resolves it with valueOf. A
        // name that Quality lacks on the reading side makes valueOf throw
        // IllegalArgumentException.
        dest.writeString(quality.name)
        if (drm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            drm.writeToParcel(dest, flags)
        }
        dest.writeString(format)
        dest.writeString(provider)
        // writeString accepts null and readString returns it as null, so container needs no
        // separate flag.
        dest.writeString(container)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Asset) return false

        if (reference != other.reference) return false
        if (quality != other.quality) return false
        if (drm != other.drm) return false
        if (format != other.format) return false
        if (provider != other.provider) return false
        if (container != other.container) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reference.hashCode()
        result = 31 * result + (quality.hashCode())
        result = 31 * result + (drm?.hashCode() ?: 0)
        result = 31 * result + (format.hashCode())
        result = 31 * result + (provider.hashCode())
        result = 31 * result + (container?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var result = "Asset("
        result += "reference=$reference, "
        result += "quality=$quality, "
        result += "drm=$drm, "
        result += "format=$format, "
        result += "provider=$provider, "
        result += "container=$container"
        result += ")"
        return result
    }

    companion object CREATOR : Parcelable.Creator<Asset> {
        /**
         * reference, quality, format and provider are required: a null string for any of them
         * makes requireNotNull throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel): Asset = Asset(
            reference = requireNotNull(source.readString()),
            quality = requireNotNull(Quality.valueOf(requireNotNull(source.readString()))),
            drm = if (source.readInt() == 0) null else Drm.createFromParcel(source),
            format = requireNotNull(source.readString()),
            provider = requireNotNull(source.readString()),
            container = source.readString()
        )

        override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
    }
}
