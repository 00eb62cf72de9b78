/*
 * Reads and writes AlternativeBlockContent as a JSON object. It uses a String adapter for the
 * template id and a list adapter built from a parameterized type for the blocks. Both keys must be
 * present and non-null, unknown keys are skipped, and writing emits both keys in a fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternativeBlockContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlternativeBlockContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selectorTemplateId",
      "concurrentBlocks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "selectorTemplateId")

  // Parameterized type List<ConcurrentBlock>
  private val listOfConcurrentBlockAdapter: JsonAdapter<List<ConcurrentBlock>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConcurrentBlock::class.java),
      emptySet(), "concurrentBlocks")

  /**
   * Keys may arrive in any order. If a key repeats, the last value wins, because each match simply
   * reassigns the local.
   */
  override fun fromJson(reader: JsonReader): AlternativeBlockContent {
    var selectorTemplateId: String? = null
    var concurrentBlocks: List<ConcurrentBlock>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> selectorTemplateId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selectorTemplateId", "selectorTemplateId", reader)
        // An empty JSON array is accepted and yields an empty list. Only a JSON null here is
        // rejected.
        1 -> concurrentBlocks = listOfConcurrentBlockAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("concurrentBlocks", "concurrentBlocks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so an object lacking concurrentBlocks is
    // read to its end before missingProperty is thrown.
    return AlternativeBlockContent(
        selectorTemplateId = selectorTemplateId ?: throw Util.missingProperty("selectorTemplateId",
            "selectorTemplateId", reader),
        concurrentBlocks = concurrentBlocks ?: throw Util.missingProperty("concurrentBlocks",
            "concurrentBlocks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlternativeBlockContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectorTemplateId")
    stringAdapter.toJson(writer, value_.selectorTemplateId)
    writer.name("concurrentBlocks")
    listOfConcurrentBlockAdapter.toJson(writer, value_.concurrentBlocks)
    writer.endObject()
  }

  /**
   * 45 = 21 + 23 for "AlternativeBlockContent" + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AlternativeBlockContent").append(')')
    }
}
