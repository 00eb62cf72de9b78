/*
 * Reads and writes ObsaLinConfig as a JSON object with the keys "type" and "sortIndex", passing
 * each value to a Moshi adapter fetched once at construction. Both fields are nullable, so a
 * missing key leaves that field null.
 */
package com.obnomex.feature.player.data.asset.model

class ObsaLinConfigJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<ObsaLinConfig>() {
  /**
   * selectName returns the position in this list, 0 for "type" and 1 for "sortIndex", so the order
   * must match the when branches in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of(
      "type",
      "sortIndex")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "assetType")

  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "sortIndex")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ObsaLinConfig {
    var assetType: String? = null
    var sortIndex: Int? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so {"sortIndex":1,"sortIndex":2} gives
    // sortIndex 2, and an empty object gives ObsaLinConfig(null, null).
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assetType = stringAdapter.fromJson(reader)
        }
        1 -> {
          sortIndex = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // An unknown name gives -1, and both the name and its whole value are consumed so the
          // reader stays aligned on the next key.
          with(reader) {
            nextName()
            skipValue()
          }
        }
      }
    }
    reader.endObject()
    return ObsaLinConfig(
        assetType = assetType,
        sortIndex = sortIndex)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ObsaLinConfig?) {
    // A null root value is rejected here, so callers that must write nulls wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.assetType)
    writer.name("sortIndex")
    nullableIntAdapter.toJson(writer, value_.sortIndex)
    writer.endObject()
  }

  /**
   * 39 is the exact length: "GeneratedJsonAdapter(" has 21 chars, "ObsaLinConfig" 17, and ")"
   * 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ObsaLinConfig").append(')')
    }
}
