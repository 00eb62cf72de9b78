/*
 * Holds an optional AudioTrack and an optional TextTrack, compares them by value and moves them
 * through a Parcel. Each field is written as an int flag, 0 for null and 1 for present, followed
 * by the track's own parcel data, audio first and text second. createFromParcel reads the flags
 * and tracks in that same order through each type's CREATOR.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable

class VideoPreferences(
    val audioTrack: AudioTrack?,
    val textTrack: TextTrack?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // With neither track set, the parcel gets just two ints, 0 and 0.
        if (audioTrack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audioTrack.writeToParcel(parcel, flags)
        }
        if (textTrack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textTrack.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPreferences) return false
        if (audioTrack != other.audioTrack) return false
        if (textTrack != other.textTrack) return false
        return true
    }

    /**
     * With both tracks null the hash is 0. With only textTrack set to a TextTrack hashing to t,
     * the hash is t, because the audio part adds 0 before the multiply.
     */
    override fun hashCode(): Int {
        var result = audioTrack?.hashCode() ?: 0
        result = 31 * result + (textTrack?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoPreferences(audioTrack=$audioTrack, textTrack=$textTrack)"
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<VideoPreferences> {
                override fun newArray(size: Int): Array<VideoPreferences?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): VideoPreferences {
                    val audioTrack =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            AudioTrack.CREATOR.createFromParcel(parcel)
                        }

                    val textTrack =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            TextTrack.CREATOR.createFromParcel(parcel)
                        }

                    return VideoPreferences(
                        audioTrack = audioTrack,
                        textTrack = textTrack,
                    )
                }
            }
    }
}
