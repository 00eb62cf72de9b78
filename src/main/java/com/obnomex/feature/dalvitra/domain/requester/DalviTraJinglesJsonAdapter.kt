/*
 * Moshi adapter for DalviTraJingles, which holds four optional lists of DalviTraJingle keyed by
 * ad-break position. One list adapter, built from Moshi for List<DalviTraJingle>, serves all four
 * keys and decodes each element as a DalviTraJingle. Any element without id, sequence_index or url
 * therefore fails the whole parse.
 */
package com.obnomex.feature.dalvitra.domain.requester

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DalviTraJinglesJsonAdapter(moshi: Moshi) : JsonAdapter<DalviTraJingles>() {

    /**
     * The hyphenated keys at indices 0 to 3 map onto beforePreRoll, afterPreRoll, beforeMidRoll
     * and afterMidRoll, in that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "before-pre-roll",
        "after-pre-roll",
        "before-mid-roll",
        "after-mid-roll"
    )

    /**
     * The type is given as MutableList so that Moshi supplies its collection adapter. The
     * "beforePreRoll" argument only labels errors, even though this adapter reads all four lists.
     */
    private val listAdapter: JsonAdapter<List<DalviTraJingle>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            DalviTraJingle::class.java
        ),
        emptySet(),
        "beforePreRoll"
    )

    override fun fromJson(reader: JsonReader): DalviTraJingles? {
        reader.beginObject()
        var beforePreRoll: List<DalviTraJingle>? = null
        var afterPreRoll: List<DalviTraJingle>? = null
        var beforeMidRoll: List<DalviTraJingle>? = null
        var afterMidRoll: List<DalviTraJingle>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beforePreRoll = listAdapter.fromJson(reader)
                1 -> afterPreRoll = listAdapter.fromJson(reader)
                2 -> beforeMidRoll = listAdapter.fromJson(reader)
                3 -> afterMidRoll = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its list null, which is different from an empty array. For example,
        // {"before-pre-roll":[]} gives an empty beforePreRoll and null for the other three.
        return DalviTraJingles(
            beforePreRoll,
            afterPreRoll,
            beforeMidRoll,
            afterMidRoll
        )
    }

    override fun toJson(writer: JsonWriter, value: DalviTraJingles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("before-pre-roll")
        listAdapter.toJson(writer, value.beforePreRoll)
        writer.name("after-pre-roll")
        listAdapter.toJson(writer, value.afterPreRoll)
        writer.name("before-mid-roll")
        listAdapter.toJson(writer, value.beforeMidRoll)
        writer.name("after-mid-roll")
        listAdapter.toJson(writer, value.afterMidRoll)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DalviTraJingles)"
    }
}
