/*
 * Converts Branding objects to and from JSON objects with the keys title and picto. fromJson reads
 * both keys in any order and skips unknown ones. Both fields are nullable, so a missing or null
 * key never fails. toJson writes both keys in a fixed order and maps the icon property back to the
 * picto name.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Code is generated. DO NOT MODIFY!
class BrandingJsonAdapter(moshi: Moshi) : JsonAdapter<Branding>() {
  /**
   * The JSON name picto, not the property name icon, is matched here, so index 1 in fromJson
   * stands for picto.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "picto")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  override fun fromJson(reader: JsonReader): Branding {
    reader.beginObject()
    var title: String? = null
    var icon: Icon? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader)
        1 -> icon = iconAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Branding(
        title = title,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: Branding?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("picto")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Branding").append(')')
  }
}
