/*
 * Reads and writes BookmarkUpdateBody as a JSON object with Moshi. fromJson matches each key
 * against a fixed option table, decodes values with a shared String or Boolean adapter, and builds
 * the object after the closing brace. toJson emits the same three keys in a fixed order. All three
 * fields are required on read.
 */
package com.obnomex.feature.bookmark.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class BookmarkUpdateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkUpdateBody>() {
  /**
   * The when branches in fromJson depend on this order: index 0 is entityId, 1 is entityType and 2
   * is subscribed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityType",
      "subscribed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "subscribed")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BookmarkUpdateBody").append(')') }

  public override fun fromJson(reader: JsonReader): BookmarkUpdateBody {
    var entityId: String? = null
    var entityType: String? = null
    var subscribed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside options yields -1 and is skipped together with its value. A repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> entityId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("entityId", "entityId", reader)
        1 -> entityType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("entityType", "entityType", reader)
        2 -> subscribed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscribed", "subscribed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises missingProperty. An explicit JSON
    // null was already rejected earlier by unexpectedNull.
    return BookmarkUpdateBody(
        entityId = entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
        entityType = entityType ?: throw Util.missingProperty("entityType", "entityType", reader),
        subscribed = subscribed ?: throw Util.missingProperty("subscribed", "subscribed", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarkUpdateBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityId")
    stringAdapter.toJson(writer, value_.entityId)
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.name("subscribed")
    booleanAdapter.toJson(writer, value_.subscribed)
    writer.endObject()
  }
}
