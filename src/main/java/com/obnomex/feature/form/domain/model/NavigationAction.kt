/*
 * Models the navigation actions a form can request, each Parcelable so it can be carried in an
 * Android Parcel. Quit is a singleton written as one placeholder int. NavigateToScreen and
 * NavigateToTarget wrap another Parcelable and write it with writeParcelable, so the reader
 * recovers the concrete subtype through a class loader. OpenUrl writes only its string. Each
 * creator reads back what its writeToParcel wrote and throws through !! if the value read is null.
 */
package com.obnomex.feature.form.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target

sealed class NavigationAction : Parcelable, FormAction {

    object Quit : NavigationAction() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Quit> {
            override fun createFromParcel(parcel: Parcel): Quit {
                parcel.readInt()
                return NavigationAction.Quit
            }

            override fun newArray(size: Int) = arrayOfNulls<Quit>(size)
        }
    }

    class NavigateToScreen(val destinationScreen: FormDestination) : NavigationAction() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the concrete class of the destination, for example a
            // LoginFormDestination object, so readParcelable can call that subtype's CREATOR.
            parcel.writeParcelable(destinationScreen, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NavigateToScreen> {
            /**
             * The class loader given here must be able to load every FormDestination
             * implementation, and !! turns a null read into a NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) =
                    NavigateToScreen(parcel.readParcelable<FormDestination>(NavigateToScreen::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<NavigateToScreen>(size)
        }
    }

    class NavigateToTarget(val target: Target) : NavigationAction() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Target is written with its class name, just as the destination is in
            // NavigateToScreen.
            parcel.writeParcelable(target, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<NavigateToTarget> {
            override fun createFromParcel(parcel: Parcel) =
                    NavigateToTarget(parcel.readParcelable<Target>(NavigateToTarget::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<NavigateToTarget>(size)
        }
    }

    class OpenUrl(val url: String) : NavigationAction() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenUrl> {
            /**
             * A null string in the parcel makes !! throw instead of producing an OpenUrl with no
             * address.
             */
            override fun createFromParcel(parcel: Parcel) = OpenUrl(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OpenUrl>(size)
        }
    }

}
