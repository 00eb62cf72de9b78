/*
 * Pairs two required strings, language and role, with value equality, a string form and a Parcel
 * layout of the two strings in that order.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable

class TextTrack(
    val language: String,
    val role: String,
) : Parcelable {
    override fun toString(): String {
        return "TextTrack(language=$language, role=$role)"
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextTrack) return false
        if (language != other.language) return false
        if (role != other.role) return false
        return true
    }

    /**
     * Both fields feed the 31-based combination, language first, so equal tracks hash alike.
     */
    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + role.hashCode()
        return result
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(language)
        parcel.writeString(role)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TextTrack> {
                override fun newArray(size: Int): Array<TextTrack?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): TextTrack {
                    // Reads in the same order as writeToParcel. The assertions assume non-null
                    // strings were written, which holds because the fields cannot be null.
                    val language = source.readString()!!
                    val role = source.readString()!!
                    return TextTrack(language = language, role = role)
                }
            }
    }
}
