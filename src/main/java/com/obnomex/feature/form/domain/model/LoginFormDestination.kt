/*
 * Defines the screens a login form can navigate to as Parcelable destinations. SocialLogin writes
 * its provider inline, then its additional fields as a count followed by one writeParcelable per
 * element, and its creator reads them in the same order. ResetPassword, Register, Subscription and
 * LoginNextStep are singletons. Each writes one placeholder int, reads and discards it on restore,
 * and returns the existing instance, so identity-based equality survives parceling.
 */
package com.obnomex.feature.form.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

sealed class LoginFormDestination : FormDestination {

    data class SocialLogin(
            val socialProvider: SocialProvider,
            val additionalFields: List<ValueField<*>>
    ) : LoginFormDestination() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This write must stay first, because createFromParcel reads the provider before the
            // count. No class name is written for the provider, so it is read through
            // SocialProvider's creator.
            socialProvider.writeToParcel(dest, flags)
            // The list is written as its size followed by each element
            dest.writeInt(additionalFields.size)
            for (item in additionalFields) {
                // writeParcelable stores each element's class name, which is how readParcelable
                // later knows which ValueField subtype to create.
                dest.writeParcelable(item, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SocialLogin> {
            override fun createFromParcel(parcel: Parcel): SocialLogin {
                val socialProvider = parcelableCreator<SocialProvider>().createFromParcel(parcel)
                val size = parcel.readInt()
                // Elements are collected as nullable because readParcelable returns a nullable
                // value. The list is then cast unchecked to the non-null element type.
                val additionalFields = ArrayList<ValueField<*>?>(size)
                for (i in 0 until size) {
                    // Uses this class's loader to resolve the class name stored for each element.
                    additionalFields.add(parcel.readParcelable(SocialLogin::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return SocialLogin(socialProvider, additionalFields as List<ValueField<*>>)
            }

            override fun newArray(size: Int) = arrayOfNulls<SocialLogin>(size)
        }
    }

    object ResetPassword : LoginFormDestination() {
        override fun describeContents() = 0

        /**
         * The int carries no data. createFromParcel reads it back so the parcel position stays
         * aligned with what was written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResetPassword> {
            override fun createFromParcel(parcel: Parcel): ResetPassword {
                // The value is discarded, and the singleton is returned instead of a new object.
                parcel.readInt()
                return LoginFormDestination.ResetPassword
            }

            override fun newArray(size: Int) = arrayOfNulls<ResetPassword>(size)
        }
    }

    object Register : LoginFormDestination() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Register> {
            override fun createFromParcel(parcel: Parcel): Register {
                // Consumes the placeholder int written by writeToParcel, then hands back the
                // shared Register instance.
                parcel.readInt()
                return LoginFormDestination.Register
            }

            override fun newArray(size: Int) = arrayOfNulls<Register>(size)
        }
    }

    object Subscription : LoginFormDestination() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                // Consumes the placeholder int, then returns the shared Subscription instance.
                parcel.readInt()
                return LoginFormDestination
                    .Subscription
            }

            override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)
        }
    }

    object LoginNextStep : LoginFormDestination() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginNextStep> {
            override fun createFromParcel(parcel: Parcel): LoginNextStep {
                // Consumes the placeholder int, then returns the shared LoginNextStep instance.
                parcel.readInt()
                return LoginFormDestination
                    .LoginNextStep
            }

            override fun newArray(size: Int) = arrayOfNulls<LoginNextStep>(size)
        }
    }
}
