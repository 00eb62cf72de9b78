/*
 * Reads and writes AccountImpl as a JSON object, one field at a time. fromJson matches each key to
 * its index in the options table and stores the value in a nullable local variable. It skips keys
 * it does not know and builds the object once the object ends. It throws if profile,
 * socialProviders or isVerified is missing or explicitly null. toJson writes all nine keys in a
 * fixed order and passes nullable values to their adapters unchanged.
 */
package com.obnomex.plugin.gigya.account

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import profile.Profile

class AccountImplJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountImpl>() {

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches match. For example, "uid" is 1 and "isVerified" is 8, so reordering this list
     * changes which branch handles each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("profile", "uid", "uidSignature", "signatureTimestamp",
            "loginProvider", "socialProviders", "creationTimestamp", "lastLoginTimestamp", "isVerified")

    private val profileAdapter: JsonAdapter<Profile> =
        moshi.adapter(Profile::class.java, emptySet(), "profile")

    /**
     * A single nullable String adapter serves all four string fields: uid, uidSignature,
     * signatureTimestamp and loginProvider.
     */
    private val uidAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    private val socialProvidersAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "socialProviders")

    /**
     * Uses the boxed Long type so that null values survive. The same adapter handles both
     * creationTimestamp and lastLoginTimestamp.
     */
    private val creationTimestampAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "creationTimestamp")

    private val isVerifiedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isValidated")

    override fun fromJson(reader: JsonReader): AccountImpl {
        // Every local stays null until its key is read, so a null value at the end means the key
        // was absent or held a JSON null.
        var profile: Profile? = null
        var uid: String? = null
        var uidSignature: String? = null
        var signatureTimestamp: String? = null
        var loginProvider: String? = null
        var socialProviders: MutableList<String>? = null
        var creationTimestamp: Long? = null
        var lastLoginTimestamp: Long? = null
        var isValidated: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    profile = profileAdapter.fromJson(reader)
                    // An explicit JSON null for profile fails at once with unexpectedNull. This is
                    // distinct from the missingProperty error raised at the end when the key never
                    // appears.
                    if (profile == null) {
                        throw Util.unexpectedNull(
                            "profile",
                            "profile",
                            reader
                        )
                    }
                }
                1 -> {
                    uid = uidAdapter.fromJson(reader)
                }
                2 -> {
                    uidSignature = uidAdapter.fromJson(reader)
                }
                3 -> {
                    signatureTimestamp = uidAdapter.fromJson(reader)
                }
                4 -> {
                    loginProvider = uidAdapter.fromJson(reader)
                }
                5 -> {
                    socialProviders = socialProvidersAdapter.fromJson(reader)
                    if (socialProviders == null) {
                        throw Util.unexpectedNull(
                            "socialProviders",
                            "socialProviders",
                            reader
                        )
                    }
                }
                6 -> {
                    creationTimestamp = creationTimestampAdapter.fromJson(reader)
                }
                7 -> {
                    lastLoginTimestamp = creationTimestampAdapter.fromJson(reader)
                }
                8 -> {
                    isValidated = isVerifiedAdapter.fromJson(reader)
                    // The error names both the Kotlin property, isValidated, and the JSON key,
                    // isVerified, because the two differ.
                    if (isValidated == null) {
                        throw Util.unexpectedNull(
                            "isValidated",
                            "isVerified",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the unknown name and its value keeps the reader positioned on
                    // the next key, so the loop can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nullable fields whose keys were absent stay null, while the three required fields throw
        // missingProperty. For example, {"profile":{…},"socialProviders":[],"isVerified":true}
        // yields an account with a null uid and null timestamps.
        return AccountImpl(
            profile ?: throw Util.missingProperty(
                "profile",
                "profile",
                reader
            ),
            uid,
            uidSignature,
            signatureTimestamp,
            loginProvider,
            socialProviders ?: throw Util.missingProperty(
                "socialProviders",
                "socialProviders",
                reader
            ),
            creationTimestamp,
            lastLoginTimestamp,
            isValidated ?: throw Util.missingProperty(
                "isValidated",
                "isVerified",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountImpl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.name("uid")
        uidAdapter.toJson(writer, value_.uid)
        writer.name("uidSignature")
        uidAdapter.toJson(writer, value_.uidSignature)
        writer.name("signatureTimestamp")
        uidAdapter.toJson(writer, value_.signatureTimestamp)
        writer.name("loginProvider")
        uidAdapter.toJson(writer, value_.loginProvider)
        writer.name("socialProviders")
        // The list is copied into a MutableList to match the declared type of
        // socialProvidersAdapter.
        socialProvidersAdapter.toJson(writer, value_.socialProviders.toMutableList())
        writer.name("creationTimestamp")
        creationTimestampAdapter.toJson(writer, value_.creationTimestamp)
        writer.name("lastLoginTimestamp")
        creationTimestampAdapter.toJson(writer, value_.lastLoginTimestamp)
        writer.name("isVerified")
        isVerifiedAdapter.toJson(writer, value_.isValidated)
        writer.endObject()
    }

    /**
     * The capacity of 33 presizes the builder to the exact length of
     * "GeneratedJsonAdapter(AccountImpl)", which is 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("AccountImpl")
        append(')')
    }
}
