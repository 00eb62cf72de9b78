/*
 * Reads and writes NavigationGroup JSON with Moshi's streaming API. Strings and the entry list are
 * delegated to adapters resolved once in the constructor. The entry list uses the NavigationEntry
 * adapter, which reads groups again in turn. Both keys are required.
 */
package com.obnomex.component.layout.data.core.model.navigation

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class NavigationGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationGroup>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "entries")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val listOfNavigationEntryAdapter: JsonAdapter<List<NavigationEntry>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NavigationEntry::class.java),
            emptySet(),
            "entries"
        )

    override fun fromJson(reader: JsonReader): NavigationGroup {
        var type: String? = null
        var entries: List<NavigationEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "type" is index 0 and "entries" is 1. A JSON null for either throws
                // unexpectedNull right away, while an absent key throws missingProperty after
                // endObject. An empty entries array is accepted and gives an empty list.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> entries = listOfNavigationEntryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entries", "entries", reader)
                -1 -> {
                    // The name and value of an unknown key are skipped together so that the loop
                    // resumes on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NavigationGroup(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            entries = entries ?: throw Util.missingProperty("entries", "entries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NavigationGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("entries")
        listOfNavigationEntryAdapter.toJson(writer, value.entries)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(NavigationGroup)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NavigationGroup").append(')')
    }
}
