/*
 * Destination that opens an app Target with an optional label, navigation groups and callback
 * target. It rebuilds itself from a Parcel through a private constructor.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import app.target.TargetProvider

data class AppDestination(
    override val target: Target.App,
    val label: String?,
    val navigation: List<NavigationGroup>?,
    val callbackTarget: Target? = null
) : Destination(), TargetProvider {

    /**
     * Reads fields in writeToParcel's order. The target must have been written non-null, since the
     * !! fails otherwise.
     */
    private constructor(parcel: Parcel) : this(
        target = parcel.readParcelable(AppDestination::class.java.classLoader)!!,
        label = parcel.readString(),
        navigation = when(parcel.readInt()){
            // A leading 0 means the list was null.
            0 -> null
            else -> {
                // After a 1 come the size and then that many groups. For two groups the parcel
                // holds 1, 2, g1, g2, while an empty list holds 1, 0 and comes back empty, not
                // null.
                val size = parcel.readInt()
                ArrayList<NavigationGroup?>(size).also { list ->
                    repeat(size) { list += parcel.readParcelable<NavigationGroup>(AppDestination::class.java.classLoader) }
                } as List<NavigationGroup>
            }
        },
        callbackTarget = parcel.readParcelable(AppDestination::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        dest.writeString(label)
        // Writing the flag first lets the reader tell a null list from an empty one.
        navigation?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeParcelable(it, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeParcelable(callbackTarget, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppDestination> {
        override fun createFromParcel(parcel: Parcel): AppDestination {
            return AppDestination(parcel)
        }

        override fun newArray(size: Int): Array<AppDestination?> {
            return arrayOfNulls(size)
        }
    }
}
