/*
 * Converts ProfileEntity to and from JSON with Moshi, one field at a time. fromJson matches each
 * name against a fixed options table and keeps each value in a local. It builds the entity only
 * after the whole object is read, and fails on a missing or null required field. toJson writes all
 * seven names in a fixed order, passing each value to an adapter that Moshi resolves once, at
 * construction.
 */
package com.obnomex.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi's codegen makes for ProfileEntity (@JsonClass(generateAdapter = true)); Moshi
 * finds it by name.
 */
@Suppress("DEPRECATION", "unused", "RedundantVisibilityModifier")
public class ProfileEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEntity>() {
    /**
     * selectName returns a position in this table, so this order must match the 0 to 6 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "type", "username",
        "gender", "birthDate", "avatar", "extraData")

    /**
     * uid and username share this adapter. A JSON null comes back from it as null, and fromJson
     * turns that into an error for either field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    private val typeAdapter: JsonAdapter<ProfileEntity.Type> =
        moshi.adapter(ProfileEntity.Type::class.java, emptySet(), "type")

    private val nullableGenderAdapter: JsonAdapter<ProfileEntity.Gender?> =
        moshi.adapter(ProfileEntity.Gender::class.java, emptySet(), "gender")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthDate")

    private val nullableAvatarAdapter: JsonAdapter<ProfileEntity.Avatar?> =
        moshi.adapter(ProfileEntity.Avatar::class.java, emptySet(), "avatar")

    private val nullableListOfExtraDataAdapter: JsonAdapter<List<ProfileEntity.ExtraData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileEntity.ExtraData::class.java),
            emptySet(), "extraData")

    /**
     * Capacity 35 fits the text exactly: 21 characters for GeneratedJsonAdapter(, 13 for
     * ProfileEntity and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProfileEntity").append(')')
    }

    /**
     * Every field starts as null so that an absent name can be detected after the loop. If a name
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ProfileEntity {
        var uid: String? = null
        var type: ProfileEntity.Type? = null
        var username: String? = null
        var gender: ProfileEntity.Gender? = null
        var birthDate: String? = null
        var avatar: ProfileEntity.Avatar? = null
        var extraData: List<ProfileEntity.ExtraData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field sent as JSON null fails at once with unexpectedNull, which
                // names the field and the reader's path.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> gender = nullableGenderAdapter.fromJson(reader)
                4 -> birthDate = nullableStringAdapter.fromJson(reader)
                5 -> avatar = nullableAvatarAdapter.fromJson(reader)
                6 -> extraData = nullableListOfExtraDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared throws missingProperty here, after endObject. For
        // example, an object with only uid and username fails on type.
        return ProfileEntity(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            gender = gender,
            birthDate = birthDate,
            avatar = avatar,
            extraData = extraData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("avatar")
        nullableAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("extraData")
        nullableListOfExtraDataAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
