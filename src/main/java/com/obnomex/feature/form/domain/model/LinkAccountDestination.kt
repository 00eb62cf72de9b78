/*
 * Defines the screens a link-account form can navigate to, each Parcelable so it can travel in an
 * Android Parcel. SocialLinkAccount writes its flag, token, provider and additional fields in a
 * fixed order, and its creator reads them back in exactly that order, so the two must change
 * together. Each singleton destination writes a single placeholder int, which its creator reads
 * and discards before returning the one shared instance.
 */
package com.obnomex.feature.form.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

sealed class LinkAccountDestination : FormDestination {

    data class SocialLinkAccount(val fromLogin: Boolean, val regToken: String, val socialProvider: SocialProvider, val additionalFields: List<ValueField<*>>) : LinkAccountDestination() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as 1 or 0, and on reading any nonzero int counts as true.
            dest.writeInt(if (fromLogin) 1 else 0)
            dest.writeString(regToken)
            // The provider writes itself inline without a class name, so the reader must use
            // SocialProvider's own creator rather than readParcelable.
            socialProvider.writeToParcel(dest, flags)
            // The list is written as its size followed by each element
            dest.writeInt(additionalFields.size)
            for (item in additionalFields) {
                // writeParcelable records each element's class name, which lets the reader rebuild
                // the concrete ValueField subtype.
                dest.writeParcelable(item, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SocialLinkAccount> {
            override fun createFromParcel(parcel: Parcel): SocialLinkAccount {
                val fromLogin = parcel.readInt() != 0
                // readString returns a nullable String, and the !! below throws if the parcel held
                // null at this position.
                val regToken = parcel.readString()
                val socialProvider = parcelableCreator<SocialProvider>().createFromParcel(parcel)
                val size = parcel.readInt()
                // The capacity comes from the count written first; a count of 0 yields an empty
                // list.
                val additionalFields = ArrayList<ValueField<*>?>(size)
                for (i in 0 until size) {
                    // This class's loader is passed so that the class name stored for each element
                    // can be resolved.
                    additionalFields.add(parcel.readParcelable(SocialLinkAccount::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return SocialLinkAccount(fromLogin, regToken!!, socialProvider, additionalFields as List<ValueField<*>>)
            }

            override fun newArray(size: Int) = arrayOfNulls<SocialLinkAccount>(size)
        }
    }

    object LinkAccountNextStep : LinkAccountDestination() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data. The creator reads it only to keep the parcel position in
            // step with what was written.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkAccountNextStep> {
            override fun createFromParcel(parcel: Parcel): LinkAccountNextStep {
                parcel.readInt()
                // Returning the existing object keeps a single instance, so equality checks and
                // when-branches on it still match after a round trip.
                return LinkAccountDestination.LinkAccountNextStep
            }

            override fun newArray(size: Int) = arrayOfNulls<LinkAccountNextStep>(size)
        }
    }

    object ForgottenPassword : LinkAccountDestination() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ForgottenPassword> {
            override fun createFromParcel(parcel: Parcel): ForgottenPassword {
                parcel.readInt()
                return LinkAccountDestination.ForgottenPassword
            }

            override fun newArray(size: Int) = arrayOfNulls<ForgottenPassword>(size)
        }
    }
}
