/*
 * Holds four optional Image values, compares them by value, prints them, and moves them through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel share one layout. Fields go in the
 * order jingle, adJingle, adSlate, storyboard. Each is written as an int flag, 0 for null or 1 for
 * present, followed by the Image's own parcel data when present. The Parcel holds no field names,
 * so both sides must keep that order in step, or every later read is shifted.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Image

class Images(
    val jingle: Image?,
    val adJingle: Image?,
    val adSlate: Image?,
    val storyboard: Image?,
) : Parcelable {
    /**
     * Two instances are equal when all four fields are pairwise equal by Image.equals, and two
     * nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Images) return false
        if (jingle != other.jingle) return false
        if (adJingle != other.adJingle) return false
        if (adSlate != other.adSlate) return false
        if (storyboard != other.storyboard) return false
        return true
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 step, with null giving 0, so equal
     * instances hash alike. With only storyboard set to an Image hashing to h, the result is h,
     * and with all four null it is 0.
     */
    override fun hashCode(): Int {
        var result = jingle?.hashCode() ?: 0
        result = 31 * result + (adJingle?.hashCode() ?: 0)
        result = 31 * result + (adSlate?.hashCode() ?: 0)
        result = 31 * result + (storyboard?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The presence flag goes first so the reader knows whether Image data follows, and the
        // Image then writes its own fields straight into the same Parcel.
        if (jingle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jingle.writeToParcel(parcel, flags)
        }
        if (adJingle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adJingle.writeToParcel(parcel, flags)
        }
        if (adSlate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adSlate.writeToParcel(parcel, flags)
        }
        if (storyboard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storyboard.writeToParcel(parcel, flags)
        }
    }

    override fun toString(): String {
        return "Images(jingle=$jingle, adJingle=$adJingle, adSlate=$adSlate, storyboard=$storyboard)"
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Images> {
                override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): Images {
                    // Each read takes one flag and, for any value other than 0, one Image through
                    // its CREATOR, which mirrors the write order.
                    val jingle =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            Image.CREATOR.createFromParcel(source)
                        }

                    val adJingle =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            Image.CREATOR.createFromParcel(source)
                        }

                    val adSlate =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            Image.CREATOR.createFromParcel(source)
                        }

                    val storyboard =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            Image.CREATOR.createFromParcel(source)
                        }

                    return Images(
                        jingle = jingle,
                        adJingle = adJingle,
                        adSlate = adSlate,
                        storyboard = storyboard,
                    )
                }
            }
    }
}
