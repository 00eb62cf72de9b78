/*
 * Converts Action to and from a JSON object by matching each key against a fixed option table and
 * passing values to per-type adapters fetched from Moshi at construction. Reading accepts keys in
 * any order, skips unknown keys and requires only target. Writing names all four keys in a fixed
 * order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.Bag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Action>() {
  /**
   * The index order here is what selectName returns: label 0, picto 1, target 2, analytics 3. The
   * picto key fills the icon property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "picto", "target",
      "analytics")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(),
      "icon")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  private val nullableBagAdapter: JsonAdapter<Bag?> = moshi.adapter(Bag::class.java, emptySet(),
      "analytics")

  override fun fromJson(reader: JsonReader): Action {
    var label: String? = null
    var icon: Icon? = null
    var target: Target? = null
    var analytics: Bag? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableIconAdapter.fromJson(reader)
        // An explicit "target": null fails at once with unexpectedNull. An absent key is caught
        // only later, as missingProperty.
        2 -> target = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
            "target", reader)
        3 -> analytics = nullableBagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its whole value, nested objects included, leaves the reader
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Action(
        label = label,
        icon = icon,
        target = target ?: throw Util.missingProperty("target", "target", reader),
        analytics = analytics
    )
  }

  /**
   * Each key is named in fixed order. For null properties, the writer's serializeNulls setting
   * decides whether the key appears in the output.
   */
  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("picto")
    nullableIconAdapter.toJson(writer, value_.icon)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.name("analytics")
    nullableBagAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }

  /**
   * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Action)": 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')')
    }
}
