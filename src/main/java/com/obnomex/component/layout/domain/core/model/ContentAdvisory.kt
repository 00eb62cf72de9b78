/*
 * Holds an optional title, description and list of pictos, and turns them into an Android Parcel
 * and back. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. Each nullable value is framed by an int presence flag,
 * 0 for null and 1 otherwise. The list has a flag of its own, and so does each of its elements.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ContentAdvisory(
    val title: String?,
    val description: String?,
    val pictos: List<Icon?>?
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)

        // An empty list still writes 1 and then a size of 0, so it reads back as an empty list
        // rather than null.
        if (pictos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pictos.size)

            // Example: pictos = [iconA, null] writes 1, 2, then 1 followed by iconA's three
            // strings, then 0 for the null element.
            pictos.forEach { icon ->
                if (icon == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    icon.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentAdvisory) return false

        if (title != other.title) return false
        if (description != other.description) return false
        // Lists are compared element by element, so the ArrayList rebuilt from a Parcel equals the
        // list it was written from.
        if (pictos != other.pictos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (pictos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentAdvisory(title=$title, description=$description, pictos=$pictos)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ContentAdvisory> = object : Parcelable.Creator<ContentAdvisory> {

            override fun createFromParcel(parcel: Parcel): ContentAdvisory {
                // Title and description are read without !!, so a null string written for either
                // comes back as null.
                return ContentAdvisory(
                        title = parcel.readString(),
                        description = parcel.readString(),
                        pictos = parcel.readInt()
                                .takeIf { it != 0 }
                                ?.let {
                                    // The size read here sets how many element flags follow, and
                                    // it also gives the list its starting capacity.
                                    val size = parcel.readInt()
                                    val list = ArrayList<Icon?>(size)
                                    for (i in 0 until size) {
                                        val hasItem = parcel.readInt() != 0
                                        // Each element's own flag decides between adding null and
                                        // reading an Icon's three strings through its CREATOR.
                                        list.add(if (!hasItem) null else Icon.CREATOR.createFromParcel(parcel))
                                    }
                                    list
                                }
                )
            }

            override fun newArray(size: Int): Array<ContentAdvisory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
