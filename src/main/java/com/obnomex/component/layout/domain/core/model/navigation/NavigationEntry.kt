/*
 * Models one navigation item that can hold nested groups of further items, and turns it into an
 * Android Parcel and back again. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order: id, label, icon, image, target, analytics, then the group count and each
 * group. Each optional object is preceded by an int flag, 0 for absent and 1 for present, and the
 * reader treats any non-zero flag as present. Groups hold entries of this same type, so writing
 * and reading recurse through the whole tree depth-first, and equals and hashCode likewise cover
 * every nested group and entry.
 */
package com.obnomex.component.layout.domain.core.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Image
import com.obnomex.component.layout.domain.core.model.Target

class NavigationEntry(
    val id: String,
    val label: String?,
    val icon: Icon?,
    val image: Image?,
    val target: Target,
    val analytics: Bag?,
    val groups: List<NavigationGroup>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        // Example for an entry with no icon but with an image: the stream holds id, label, 0, 1,
        // then the image's own fields. The reader therefore skips icon and reads the image next.
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        }
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        // writeParcelable records the concrete class before its contents, so the reader must pass
        // a class loader. Target has no presence flag because it is required.
        dest.writeParcelable(target, flags)
        if (analytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
        // The count goes first so the reader knows how many groups follow; an empty list writes
        // only 0.
        dest.writeInt(groups.size)
        groups.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationEntry) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (image != other.image) return false
        if (target != other.target) return false
        if (analytics != other.analytics) return false
        if (groups != other.groups) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, with each null optional counted as 0, so
     * equal entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (target.hashCode())
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (groups.hashCode())
        return result
    }

    override fun toString(): String {
        var result = "NavigationEntry("
        result += "id=$id, "
        result += "label=$label, "
        result += "icon=$icon, "
        result += "image=$image, "
        result += "target=$target, "
        result += "analytics=$analytics, "
        result += "groups=$groups"
        result += ")"
        return result
    }

    companion object CREATOR : Parcelable.Creator<NavigationEntry> {
        /**
         * Reading throws IllegalArgumentException when id or target comes back null.
         */
        override fun createFromParcel(source: Parcel): NavigationEntry = NavigationEntry(
            id = requireNotNull(source.readString()),
            label = source.readString(),
            icon = if (source.readInt() == 0) null else Icon.CREATOR.createFromParcel(source),
            image = if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
            target = requireNotNull(source.readParcelable<Target>(NavigationEntry::class.java.classLoader)),
            analytics = if (source.readInt() == 0) null else Bag.CREATOR.createFromParcel(source),
            groups = with(mutableListOf<NavigationGroup>()) {
                repeat(source.readInt()) {
                    add(requireNotNull(NavigationGroup.createFromParcel(source)))
                }
                return@with this
            }
        )

        override fun newArray(size: Int): Array<NavigationEntry?> = arrayOfNulls(size)
    }
}
