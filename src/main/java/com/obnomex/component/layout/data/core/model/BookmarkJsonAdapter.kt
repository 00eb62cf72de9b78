/*
 * Converts Bookmark objects to and from JSON objects keyed id, type, state and analytics. fromJson
 * reads the keys in any order into nullable locals, using delegate adapters taken from the Moshi
 * instance at construction, and builds the Bookmark only after the object closes. toJson writes
 * all four keys in a fixed order and always writes the analytics name, leaving a null value to its
 * adapter.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code is generated. DO NOT MODIFY!
class BookmarkJsonAdapter(moshi: Moshi) : JsonAdapter<Bookmark>() {
  /**
   * The order of keys here sets the indexes 0 to 3 that selectName returns and that the when in
   * fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "state", "analytics")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "state")

  private val analyticsAdapter: JsonAdapter<Bag?> = moshi.adapter(Bag::class.java, emptySet(),
      "analytics")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  override fun fromJson(reader: JsonReader): Bookmark {
    reader.beginObject()
    // Locals start as null so that a key missing from the input can be told apart from one that
    // was read; if a key repeats, the last value read wins.
    var id: String? = null
    var type: String? = null
    var state: Boolean? = null
    var analytics: Bag? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id, type or state fails at once with unexpectedNull, while an absent key
        // fails only after endObject with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type", "type", reader)
        2 -> state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "state", "state", reader)
        3 -> analytics = analyticsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Bookmark(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        analytics = analytics
    )
  }

  override fun toJson(writer: JsonWriter, value_: Bookmark?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("state")
    booleanAdapter.toJson(writer, value_.state)
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Bookmark").append(')')
  }
}
