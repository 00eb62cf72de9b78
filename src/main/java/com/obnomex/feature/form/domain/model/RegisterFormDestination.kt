/*
 * Defines where the register form can lead: to login, to the next register step, or to a social
 * login that carries its provider and extra field values. The two objects get their parcel code
 * from Parcelize. SocialLogin writes and reads its own, so the read order in CREATOR must match
 * the write order in writeToParcel exactly.
 */
package com.obnomex.feature.form.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import kotlinx.parcelize.Parcelize

sealed class RegisterFormDestination : FormDestination {

    @Parcelize
    object Login : RegisterFormDestination()

    @Parcelize
    object RegisterNextStep : RegisterFormDestination()

    /**
     * Equality and hashing are by value over both properties. Each entry of additionalFields goes
     * through writeParcelable, which stores the entry's class name so the reader can rebuild the
     * right type.
     */
    class SocialLogin(val socialProvider: SocialProvider, val additionalFields: List<ValueField<*>>) :
        RegisterFormDestination(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The provider is written without a class name, so the reader must call
            // SocialProvider's creator directly, as createFromParcel does.
            socialProvider.writeToParcel(dest, flags)
            // Size first, then each field as a parcelable
            dest.writeInt(additionalFields.size)
            for (field in additionalFields) {
                dest.writeParcelable(field, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SocialLogin> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): SocialLogin {
                    val socialProvider = parcelableCreator<SocialProvider>().createFromParcel(parcel)
                    val size = parcel.readInt()
                    val additionalField = ArrayList<ValueField<*>?>(size)
                    repeat(size) {
                        // readParcelable can return null, so the list is built with a nullable
                        // element type and cast unchecked on return.
                        additionalField.add(parcel.readParcelable(SocialLogin::class.java.classLoader))
                    }
                    return SocialLogin(socialProvider, additionalField as List<ValueField<*>>)
                }

                override fun newArray(size: Int): Array<SocialLogin?> = arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SocialLogin) return false

            if (socialProvider != other.socialProvider) return false
            if (additionalFields != other.additionalFields) return false

            return true
        }

        /**
         * Uses the same two properties as equals, so equal destinations hash alike: for provider
         * hash h and list hash l, the result is 31*h + l.
         */
        override fun hashCode(): Int {
            var result = socialProvider.hashCode()
            result = 31 * result + additionalFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "SocialLogin(socialProvider=$socialProvider, additionalFields=$additionalFields)"
        }
    }

}
