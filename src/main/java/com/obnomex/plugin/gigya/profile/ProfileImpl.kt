/*
 * Holds a user profile as two mutable ordered maps and exposes typed views over them. Reads and
 * writes can reach nested maps through keys split by splitPackageName. The typed getters never
 * return null: a missing entry gives an empty string, 0, false or ProfileGender.UNKNOWN.
 * Parcelling goes through JSON, so the object crosses a Parcel as one string that is written and
 * read by the same Moshi adapter.
 */
package com.obnomex.plugin.gigya.profile

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.account.domain.profile.ProfileGender
import com.obnomex.component.account.domain.profile.ProfileStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import app.collections.getNestedMap
import app.collections.splitPackageName
import profile.Profile
import profile.getStringValue

/**
 * Keeps all state in two maps, "profile" and "data". The birth fields read the profile map, and
 * the other typed properties read it as text.
 */
@JsonClass(generateAdapter = true)
class ProfileImpl(profile: Map<String, Any?> = emptyMap(), data: Map<String, Any?> = emptyMap()) : Profile, Parcelable {

    @Json(name = "profile")
    val profile = LinkedHashMap(profile)

    @Json(name = "data")
    val data = LinkedHashMap(data)

    val firstName: String get() = getStringValue("firstName") ?: ""
    val lastName: String get() = getStringValue("lastName") ?: ""
    val birthDay: Int get() = getInt("birthDay")
    val birthMonth: Int get() = getInt("birthMonth")
    val birthYear: Int get() = getInt("birthYear")
    val email: String get() = getStringValue("email") ?: ""
    val country: String get() = getStringValue("country") ?: ""
    val zip: String get() = getStringValue("zip") ?: ""
    val nickname: String get() = getStringValue("nickname") ?: ""
    /**
     * Reads from the data store, unlike the other getters.
     */
    val hasAcceptedOffers: Boolean get() = getValue("hasAcceptedOffers", false, ProfileStore.DATA)
    val hasParentalConsent: Boolean get() = getValue("hasParentalConsent", false, ProfileStore.DATA)
    val gender: ProfileGender
        get() {
            val gender = getStringValue("gender")
            // Compares the stored text with each ProfileGender.value; when there is no entry or no
            // match, the result is UNKNOWN.
            return ProfileGender.values().firstOrNull { it.value == gender } ?: ProfileGender.UNKNOWN
        }

    /**
     * Moshi parses JSON numbers held in these maps as Doubles, so 12.0 becomes 12. A String such
     * as "12" fails the Number cast and is parsed on the second try instead.
     */
    fun getInt(column: String): Int {
        return try {
            (getValue<Any>(column, 0, ProfileStore.PROFILE) as Number).toInt()
        } catch (exception: ClassCastException) {
            // The value may be stored as a string
            (getValue(column, 0.toString(), ProfileStore.PROFILE) as String).toInt()
        }
    }

    fun setInt(value: Int, column: String) {
        // Resolves the key in the same way as setValue, but always writes into the profile map and
        // stores an Int.
        var map: MutableMap<String, Any?> = getMap(ProfileStore.PROFILE)
        val (packageName, className) = splitPackageName(column)

        if (packageName != null) {
            map = getNestedMap(packageName, map, true)!!
        }

        map.put(className, value)
    }

    /**
     * Any store other than PROFILE resolves to data.
     */
    override fun getMap(profileStore: ProfileStore): LinkedHashMap<String, Any?> {
        return when (profileStore) {
            ProfileStore.PROFILE -> profile
            else -> data
        }
    }

    /**
     * The cast is unchecked, so a value of another type is returned as it is and only fails where
     * the caller uses it. getNestedMap gets false here, and a null map falls back to defaultValue.
     */
    fun <T> getValue(key: String, defaultValue: T, profileStore: ProfileStore): T {
        var map: MutableMap<String, Any?>? = getMap(profileStore)
        // A key may point into a nested map
        val (packageName, className) = splitPackageName(key)

        if (packageName != null) {
            map = getNestedMap(packageName, map, false)
        }

        @Suppress("UNCHECKED_CAST")
        val result = map?.get(className) as T? ?: defaultValue

        return result
    }

    /**
     * Passes true to getNestedMap and asserts that the result is non-null. A null value is stored
     * as an entry rather than removing the key.
     */
    fun setValue(key: String, value: String?, profileStore: ProfileStore) {
        var map: MutableMap<String, Any?> = getMap(profileStore)
        val (packageName, className) = splitPackageName(key)

        if (packageName != null) {
            map = getNestedMap(packageName, map, true)!!
        }

        map.put(className, value)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the whole object as one JSON string, which createFromParcel reads back with the
        // same adapter.
        dest.writeString(jsonAdapter.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ProfileImpl> {
        val jsonAdapter: JsonAdapter<ProfileImpl> = Moshi.Builder().build().adapter(ProfileImpl::class.java)

        /**
         * The results of readString and fromJson are both asserted non-null.
         */
        override fun createFromParcel(source: Parcel): ProfileImpl = jsonAdapter.fromJson(source.readString()!!)!!
        override fun newArray(size: Int): Array<ProfileImpl?> = arrayOfNulls(size)
    }
}
