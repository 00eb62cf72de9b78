/*
 * Marks a typed span of playback time in whole seconds, with an optional title. It round-trips
 * through a Parcel as start, end, type name and title, in that order. equals and hashCode include
 * all four values.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.data.core.model.player.ChapterType

class Chapter(
    val timeCodeStartInSeconds: Int,
    val timeCodeEndInSeconds: Int,
    val type: ChapterType,
    title: String? = null
) : Parcelable {
    /**
     * Defaults to null when the constructor argument is omitted, and is then fixed for the
     * object's lifetime.
     */
    val title: String? = title
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timeCodeStartInSeconds)
        dest.writeInt(timeCodeEndInSeconds)
        // The type travels as its enum name, so the reader's valueOf throws
        // IllegalArgumentException if ChapterType has no constant with that name.
        dest.writeString(type.name)
        dest.writeString(title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Chapter) return false

        if (timeCodeStartInSeconds != other.timeCodeStartInSeconds) return false
        if (timeCodeEndInSeconds != other.timeCodeEndInSeconds) return false
        if (type != other.type) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeCodeStartInSeconds.hashCode()
        result = 31 * result + (timeCodeEndInSeconds.hashCode())
        result = 31 * result + (type.hashCode())
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "Chapter(timeCodeStartInSeconds=$timeCodeStartInSeconds, timeCodeEndInSeconds=$timeCodeEndInSeconds, type=$type, title=$title)"

    companion object CREATOR : Parcelable.Creator<Chapter> {
        /**
         * Both times are read back exactly as written, with no range check in this reader or in
         * the constructor.
         */
        override fun createFromParcel(source: Parcel): Chapter = Chapter(
            timeCodeStartInSeconds = source.readInt(),
            timeCodeEndInSeconds = source.readInt(),
            type = requireNotNull(ChapterType.valueOf(requireNotNull(source.readString()))),
            title = source.readString()
        )

        override fun newArray(size: Int): Array<Chapter?> = arrayOfNulls(size)
    }
}
