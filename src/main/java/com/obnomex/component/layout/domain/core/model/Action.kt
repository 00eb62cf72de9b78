/*
 * Writes an action's optional label, optional icon, required target and optional analytics bag
 * into a Parcel and rebuilds the action in the same order. Each nullable nested object is preceded
 * by an int flag, 1 for present and 0 for absent, which the creator reads before it decides
 * whether to call that object's creator.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class Action(
    val label: String?,
    val icon: Icon?,
    val target: Target,
    val analytics: Bag?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        if (icon != null) {
            writeInt(1)
            icon.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        // target goes through writeParcelable, so its class name travels with it, while icon and
        // analytics are written directly and read back by their known creators.
        writeParcelable(target, flags)
        if (analytics != null) {
            writeInt(1)
            analytics.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    private object ActionCreator : Parcelable.Creator<Action> {
        /**
         * Kotlin evaluates these arguments in the order written, so the reads follow the write
         * order exactly. A null target throws on the assertion.
         */
        override fun createFromParcel(source: Parcel): Action = Action(
            label = source.readString(),
            icon = if (source.readInt() == 0) null else Icon.CREATOR.createFromParcel(source),
            target = (source.readParcelable<Target?>(Action::class.java.classLoader)!!),
            analytics = if (source.readInt() == 0) null else Bag.CREATOR.createFromParcel(source),
        )

        override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = ActionCreator
    }
}
