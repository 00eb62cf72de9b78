/*
 * Pairs a language string with an audio-description flag and round-trips both through a Parcel,
 * with the flag stored as an int.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable

class AudioTrack(
    val language: String,
    val audioDescription: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        // The reader treats any non-zero int as true, so only 0 reads back as false.
        dest.writeInt(if (audioDescription) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioTrack) return false

        if (language != other.language) return false
        if (audioDescription != other.audioDescription) return false

        return true
    }

    /**
     * Example: language "en" with audioDescription true gives 3241 * 31 + 1231 = 101702, where
     * 1231 is the JVM Boolean hash for true and 1237 the hash for false.
     */
    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + (audioDescription.hashCode())
        return result
    }

    override fun toString(): String = "AudioTrack(language=$language, audioDescription=$audioDescription)"

    companion object CREATOR : Parcelable.Creator<AudioTrack> {
        override fun createFromParcel(source: Parcel): AudioTrack = AudioTrack(
            language = requireNotNull(source.readString()),
            audioDescription = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<AudioTrack?> = arrayOfNulls(size)
    }
}
