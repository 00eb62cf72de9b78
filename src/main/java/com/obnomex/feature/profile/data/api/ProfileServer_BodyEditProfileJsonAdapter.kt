/*
 * Reads and writes BodyEditProfile as JSON, using the snake_case names the server expects.
 * fromJson walks the object once and matches each name against options by index; a repeated name
 * keeps its last value. Required fields are checked only after the object closes. toJson writes
 * the five names in a fixed order.
 */
package com.obnomex.feature.profile.data.api

import com.obnomex.feature.profile.data.api.ProfileServer.BodyEditProfile
import com.obnomex.feature.profile.data.model.ProfileEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier")
public class ProfileServer_BodyEditProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<BodyEditProfile>() {
    /**
     * selectName returns the index in this list, so the when branches in fromJson must follow the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "profile_type",
        "birthdate",
        "gender",
        "avatar_id",
    )

    private val usernameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "username")

    private val profileEntityTypeAdapter: JsonAdapter<ProfileEntity.Type> =
            moshi.adapter(ProfileEntity.Type::class.java, emptySet(), "profileEntityType")

    /**
     * This one adapter is shared by birthdate, gender and avatarId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "birthdate")

    override fun fromJson(reader: JsonReader): BodyEditProfile {
        var username: String? = null
        var profileEntityType: ProfileEntity.Type? = null
        var birthdate: String? = null
        var gender: String? = null
        var avatarId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for username throws at once; an absent username key is
                // caught after the loop by missingProperty.
                0 -> username = usernameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "username", reader)
                1 -> profileEntityType = profileEntityTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("profileEntityType", "profile_type", reader)
                2 -> birthdate = nullableStringAdapter.fromJson(reader)
                3 -> gender = nullableStringAdapter.fromJson(reader)
                4 -> avatarId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"username":"a"} with no profile_type, the loop ends with profileEntityType
        // still null, and missingProperty throws for profile_type.
        return BodyEditProfile(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            profileEntityType = profileEntityType ?: throw Util.missingProperty("profileEntityType",
                    "profile_type", reader),
            birthdate = birthdate,
            gender = gender,
            avatarId = avatarId,
        )
    }

    /**
     * Null optional fields go through the nullable adapter, so whether they appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BodyEditProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        usernameAdapter.toJson(writer, value.username)
        writer.name("profile_type")
        profileEntityTypeAdapter.toJson(writer, value.profileEntityType)
        writer.name("birthdate")
        nullableStringAdapter.toJson(writer, value.birthdate)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("avatar_id")
        nullableStringAdapter.toJson(writer, value.avatarId)
        writer.endObject()
    }

    /**
     * The capacity of 51 fits the text exactly: 21 characters for "GeneratedJsonAdapter(", 29 for
     * the class name and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ProfileServer.BodyEditProfile").append(')')
    }
}
