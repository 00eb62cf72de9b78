/*
 * Moves a layout's id, section, theme, title and branding through a Parcel. The strings are
 * written directly, and the theme and branding write themselves into the same parcel. CREATOR must
 * therefore read them in the identical order: id, section, theme, title, branding.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class LayoutMetadata(
    val id: String,
    val section: String,
    val theme: LayoutTheme,
    val title: String,
    val branding: Branding,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeString(id)
            writeString(section)
            theme.writeToParcel(dest, flags)
            writeString(title)
            branding.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutMetadata> {
            override fun createFromParcel(source: Parcel): LayoutMetadata {
                with(source) {
                    // All three strings are required. If the parcel yields null for any of them,
                    // the !! throws a NullPointerException and no object is built.
                    return LayoutMetadata(
                        id = readString()!!,
                        section = readString()!!,
                        theme = LayoutTheme.CREATOR.createFromParcel(this),
                        title = readString()!!,
                        branding = Branding.CREATOR.createFromParcel(this),
                    )
                }
            }

            override fun newArray(size: Int): Array<LayoutMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
