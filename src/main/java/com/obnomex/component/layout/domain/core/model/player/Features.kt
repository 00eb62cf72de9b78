/*
 * Carries playback feature switches plus optional video preferences, and round-trips them through
 * a Parcel as a sequence of ints followed by the preferences' own fields. Plain booleans become 1
 * or 0, the nullable startOver is preceded by a presence int, and preferences follow a 0/1
 * presence flag. Kotlin callers that omit pictureInPicture get true, but the reader always passes
 * the stored value.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable

class Features(
    val chromecast: Boolean,
    val exportable: Boolean,
    val startOver: Boolean?,
    val pictureInPicture: Boolean = true,
    val preferences: VideoPreferences?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (chromecast) 1 else 0)
        dest.writeInt(if (exportable) 1 else 0)
        // startOver has three states: null writes [0], false writes [1, 0] and true writes [1, 1].
        // The reader reads the second int only when the first is non-zero.
        if (startOver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (startOver) 1 else 0)
        }
        dest.writeInt(if (pictureInPicture) 1 else 0)
        if (preferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preferences.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Features) return false

        if (chromecast != other.chromecast) return false
        if (exportable != other.exportable) return false
        if (startOver != other.startOver) return false
        if (pictureInPicture != other.pictureInPicture) return false
        if (preferences != other.preferences) return false

        return true
    }

    /**
     * A null startOver or preferences adds 0, so a null startOver still hashes differently from
     * false, which adds 1237.
     */
    override fun hashCode(): Int {
        var result = chromecast.hashCode()
        result = 31 * result + (exportable.hashCode())
        result = 31 * result + (startOver?.hashCode() ?: 0)
        result = 31 * result + (pictureInPicture.hashCode())
        result = 31 * result + (preferences?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Features(chromecast=$chromecast, exportable=$exportable, startOver=$startOver, pictureInPicture=$pictureInPicture, preferences=$preferences)"

    companion object CREATOR : Parcelable.Creator<Features> {
        /**
         * Reads in the writer's exact order. Preferences must come last, and
         * VideoPreferences.CREATOR consumes the remaining fields.
         */
        override fun createFromParcel(source: Parcel): Features = Features(
            chromecast = source.readInt() != 0,
            exportable = source.readInt() != 0,
            startOver = if (source.readInt() == 0) null else source.readInt() != 0,
            pictureInPicture = source.readInt() != 0,
            preferences = if (source.readInt() == 0) null else VideoPreferences.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<Features?> = arrayOfNulls(size)
    }
}
