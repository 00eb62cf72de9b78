/*
 * Reads and writes ProfileImpl as JSON made of the raw "profile" and "data" maps plus a flattened
 * copy of the common fields. fromJson collects each known name into a local and builds the object
 * from the two maps. It then writes every flattened field back into the profile map, falling back
 * to the value the map already held. toJson emits both maps and then the fields as read back
 * through the object's getters. The adapters are fetched from Moshi once, in the constructor, and
 * the default-argument constructor is looked up lazily and cached.
 */
package com.obnomex.plugin.gigya.profile

import com.obnomex.component.account.domain.profile.ProfileGender
import com.obnomex.component.account.domain.profile.ProfileStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import profile.getStringValue
import java.lang.reflect.Constructor

class ProfileImplJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileImpl>() {
  /**
   * Order matters: selectName returns a name's position in this list, and the when in fromJson
   * maps each index to its field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "data", "firstName",
      "lastName", "birthDay", "birthMonth", "birthYear", "thumbnailUrl", "photoUrl", "email",
      "country", "zip", "gender")

  private val mapOfStringAnyNullableAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "profile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "birthDay")

  /**
   * This adapter is nullable, unlike stringAdapter, so an explicit JSON null for thumbnailUrl or
   * photoUrl is accepted instead of throwing.
   */
  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnailUrl")

  private val profileGenderAdapter: JsonAdapter<ProfileGender> = moshi.adapter(ProfileGender::class.java, emptySet(),
      "gender")

  @Volatile
  private var constructorRef: Constructor<ProfileImpl>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileImpl").append(')') }

  override fun fromJson(reader: JsonReader): ProfileImpl {
    var profile: Map<String, Any?>? = null
    var data: Map<String, Any?>? = null
    var firstName: String? = null
    var lastName: String? = null
    var birthDay: Int? = null
    var birthMonth: Int? = null
    var birthYear: Int? = null
    var thumbnailUrl: String? = null
    var thumbnailUrlSet = false
    var photoUrl: String? = null
    var photoUrlSet = false
    var email: String? = null
    var country: String? = null
    var zip: String? = null
    var gender: ProfileGender? = null
    // Each set bit marks a constructor parameter that still needs its default. Starting at -1 sets
    // every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profile = mapOfStringAnyNullableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "profile", "profile", reader)
          // Clears bit 0, so -1 becomes -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = mapOfStringAnyNullableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "data_", "data", reader)
          // Clears bit 1. After profile it goes from -2 to -4; when only data is present it goes
          // from -1 to -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Required strings and ints throw on an explicit null rather than falling back to a
        // default.
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        4 -> birthDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDay",
            "birthDay", reader)
        5 -> birthMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthMonth",
            "birthMonth", reader)
        6 -> birthYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthYear",
            "birthYear", reader)
        7 -> {
          thumbnailUrl = stringNullableAdapter.fromJson(reader)
          // The flag separates an absent key from an explicit null, since both leave thumbnailUrl
          // null.
          thumbnailUrlSet = true
        }
        8 -> {
          photoUrl = stringNullableAdapter.fromJson(reader)
          photoUrlSet = true
        }
        9 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        10 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
            reader)
        11 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        12 -> gender = profileGenderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
            "gender", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: ProfileImpl
    // Both constructor parameters were read, so no default value is needed
    if (mask0 == -4) {
      result = ProfileImpl(profile!!, data!!)
    } else {
      // Kotlin's default-argument constructor takes both maps, the mask and a marker, and each set
      // bit makes that parameter use its empty-map default. Example: when only "data" is present
      // the mask is -3, bit 0 is still set, and profile starts empty.
      val localConstructorRef: Constructor<ProfileImpl> = this.constructorRef
          ?: ProfileImpl::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result = localConstructorRef.newInstance(profile, data, mask0, null)
    }
    // The flattened fields are applied after both maps, so a top-level value replaces the same key
    // in the profile map wherever it sat in the JSON. Example: profile {"zip":"100"} with a
    // top-level zip "200" ends with "200". An absent field rewrites the getter's value, so each of
    // these keys exists afterwards, holding "" or 0 if it was found nowhere.
    result.setValue("firstName", firstName ?: result.firstName, ProfileStore.PROFILE)
    result.setValue("lastName", lastName ?: result.lastName, ProfileStore.PROFILE)
    // A birth value held as the string "12" is rewritten here as the Int 12.
    result.setInt(birthDay ?: result.birthDay, "birthDay")
    result.setInt(birthMonth ?: result.birthMonth, "birthMonth")
    result.setInt(birthYear ?: result.birthYear, "birthYear")
    if (thumbnailUrlSet) {
      // Written only when the name appeared. The map key is spelled thumbnailURL, and toJson reads
      // the same key back.
      result.setValue("thumbnailURL", thumbnailUrl, ProfileStore.PROFILE)
    }
    if (photoUrlSet) {
      result.setValue("photoURL", photoUrl, ProfileStore.PROFILE)
    }
    result.setValue("email", email ?: result.email, ProfileStore.PROFILE)
    result.setValue("country", country ?: result.country, ProfileStore.PROFILE)
    result.setValue("zip", zip ?: result.zip, ProfileStore.PROFILE)
    val genderValue = gender ?: result.gender
    // ProfileGender.value can be null, and UNKNOWN's value is stored in that case.
    result.setValue("gender", genderValue.value ?: ProfileGender.UNKNOWN.value, ProfileStore.PROFILE)
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ProfileImpl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The maps are written first, then the flattened fields. Those fields come from the getters,
    // so they mirror the maps, and reading this output back reapplies the same values.
    writer.name("profile")
    mapOfStringAnyNullableAdapter.toJson(writer, value_.profile)
    writer.name("data")
    mapOfStringAnyNullableAdapter.toJson(writer, value_.data)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("birthDay")
    intAdapter.toJson(writer, value_.birthDay)
    writer.name("birthMonth")
    intAdapter.toJson(writer, value_.birthMonth)
    writer.name("birthYear")
    intAdapter.toJson(writer, value_.birthYear)
    writer.name("thumbnailUrl")
    // Gives null when the map has no thumbnailURL entry, and stringNullableAdapter writes that as
    // a JSON null.
    stringNullableAdapter.toJson(writer, value_.getStringValue("thumbnailURL"))
    writer.name("photoUrl")
    stringNullableAdapter.toJson(writer, value_.getStringValue("photoURL"))
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("gender")
    profileGenderAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }
}
