/*
 * Reads and writes SearchResult as a JSON object with five required keys: the hits list and four
 * integers. fromJson scans keys in any order into nullable locals and skips unknown ones. Only
 * after endObject does it check each field, throwing on the first one absent. toJson writes all
 * five in a fixed order. The hits list goes through a Moshi list adapter, and one primitive int
 * adapter serves all four numbers.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResult>() {
    /**
     * Positions here are the selectName results: hits 0, nbHits 1, page 2, nbPages 3, hitsPerPage
     * 4; an unlisted key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hits", "nbHits", "page", "nbPages", "hitsPerPage")
    private val hitListAdapter: JsonAdapter<List<SearchHit>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchHit::class.java,
            ),
            emptySet(),
            "hits",
        )
    /**
     * Shared by nbHits, page, nbPages and hitsPerPage; "nbHits" is only the name passed for
     * Moshi's diagnostics.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "nbHits",
        )

    /**
     * Capacity 34 is 21 prefix characters plus 12 for the class name plus 1 parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
            append("SearchResult")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SearchResult {
        var hits: List<SearchHit>? = null
        var nbHits: Int? = null
        var page: Int? = null
        var nbPages: Int? = null
        var hitsPerPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty hits array is accepted, and a repeated key keeps the last value read.
                0 ->
                    hits =
                        hitListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hits",
                            "hits",
                            reader,
                        )

                1 ->
                    nbHits =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nbHits",
                            "nbHits",
                            reader,
                        )

                // For input {"page":3}, selectName returns 2 and page becomes 3, while the other
                // locals stay null until their keys appear.
                2 ->
                    page =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "page",
                            "page",
                            reader,
                        )

                3 ->
                    nbPages =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nbPages",
                            "nbPages",
                            reader,
                        )

                4 ->
                    hitsPerPage =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hitsPerPage",
                            "hitsPerPage",
                            reader,
                        )

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Checks run in declaration order, so with both nbHits and page absent the error names
        // nbHits.
        return SearchResult(
            hits = hits ?: throw Util.missingProperty("hits", "hits", reader),
            nbHits = nbHits ?: throw Util.missingProperty("nbHits", "nbHits", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            nbPages = nbPages ?: throw Util.missingProperty("nbPages", "nbPages", reader),
            hitsPerPage =
            hitsPerPage ?: throw Util.missingProperty(
                "hitsPerPage",
                "hitsPerPage",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchResult?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out as hits, nbHits, page, nbPages, hitsPerPage, regardless of the order they
        // were read in.
        writer.beginObject()
        writer.name("hits")
        hitListAdapter.toJson(writer, value.hits)
        writer.name("nbHits")
        intAdapter.toJson(writer, value.nbHits)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("nbPages")
        intAdapter.toJson(writer, value.nbPages)
        writer.name("hitsPerPage")
        intAdapter.toJson(writer, value.hitsPerPage)
        writer.endObject()
    }
}
