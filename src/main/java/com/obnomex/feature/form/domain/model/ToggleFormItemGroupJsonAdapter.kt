/*
 * Converts ToggleFormItemGroup to and from a JSON object with the keys headerItem and items,
 * handing each value to an adapter taken from the Moshi instance given at construction. fromJson
 * collects both values in any order and builds the group only after the closing brace, so a
 * missing or null key fails the read.
 */
package com.obnomex.feature.form.domain.model

import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ⚠️ This class was generated from annotations in [ToggleFormItemGroup] class.
 */
internal class ToggleFormItemGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToggleFormItemGroup>() {
    /**
     * selectName returns the position of a matched key in this list, 0 or 1, or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headerItem", "items")

    private val headerItemAdapter: JsonAdapter<ToggleFormItem> =
        moshi.adapter(ToggleFormItem::class.java, emptySet(), "headerItem")

    /**
     * The type is built as List<ToggleFormItem> so Moshi supplies a list adapter that reads each
     * element with the ToggleFormItem adapter.
     */
    private val itemsAdapter: JsonAdapter<List<ToggleFormItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ToggleFormItem::class.java),
                emptySet(), "items")

    public override fun fromJson(reader: JsonReader): ToggleFormItemGroup {
        var headerItem: ToggleFormItem? = null
        var items: List<ToggleFormItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once; a key that never appears
                // throws missingProperty after the object closes.
                0 -> headerItem = headerItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "headerItem", "headerItem", reader)
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ToggleFormItemGroup(
                headerItem = headerItem ?: throw Util.missingProperty("headerItem", "headerItem",
                        reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * Writes headerItem first and items second; a null group throws rather than writing a JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value: ToggleFormItemGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerItem")
        headerItemAdapter.toJson(writer, value.headerItem)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ToggleFormItemGroup").append(')')
    }
}
