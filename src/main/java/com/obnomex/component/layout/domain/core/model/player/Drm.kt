/*
 * Binds a DRM type to its configuration and writes both to a Parcel: the type as its enum name,
 * followed directly by the config's own fields.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.data.core.model.player.DrmType

class Drm(
    val type: DrmType,
    val config: DrmConfig
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        // config is written without a presence flag because it is required. The reader therefore
        // calls DrmConfig.createFromParcel straight after reading the type name.
        config.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Drm) return false

        if (type != other.type) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (config.hashCode())
        return result
    }

    override fun toString(): String = "Drm(type=$type, config=$config)"

    companion object CREATOR : Parcelable.Creator<Drm> {
        /**
         * An unknown type name makes DrmType.valueOf throw before any config field is read.
         */
        override fun createFromParcel(source: Parcel): Drm = Drm(
            type = requireNotNull(DrmType.valueOf(requireNotNull(source.readString()))),
            config = requireNotNull(DrmConfig.createFromParcel(source))
        )

        override fun newArray(size: Int): Array<Drm?> = arrayOfNulls(size)
    }
}
