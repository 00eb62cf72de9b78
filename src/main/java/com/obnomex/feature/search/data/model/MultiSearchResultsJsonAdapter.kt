/*
 * Reads and writes MultiSearchResults as a JSON object whose one recognized key, "results", holds
 * a list parsed by a Moshi-provided List<SearchResult> adapter. Unknown keys are skipped, and a
 * null or absent list ends in an exception rather than an empty result.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiSearchResultsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiSearchResults>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")
    private val searchResultListAdapter: JsonAdapter<List<SearchResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchResult::class.java,
            ),
            emptySet(),
            "results",
        )

    /**
     * Capacity 40 fits exactly: 21 prefix characters, 18 for the class name and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("MultiSearchResults")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MultiSearchResults {
        var results: List<SearchResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "results" key overwrites the earlier list, and an empty array is kept
                // as an empty list.
                0 -> {
                    results =
                        searchResultListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "results",
                            "results",
                            reader,
                        )
                }

                -1 -> {
                    // skipName then skipValue discards an unknown key and its value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        return MultiSearchResults(
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MultiSearchResults?,
    ) {
        // The parameter is nullable because of the JsonAdapter signature, but a null value is
        // rejected here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        searchResultListAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
