/*
 * Converts Incentive to and from a JSON object with the keys display and lines, handing each value
 * to a child adapter taken from the given Moshi instance. Reading walks the object once and keeps
 * each value in a local. It builds Incentive only after the closing brace, so the keys may come in
 * any order. Writing always emits display first, then lines.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncentiveJsonAdapter(moshi: Moshi) : JsonAdapter<Incentive>() {

    /**
     * The index order here drives the when branches in fromJson: 0 means display and 1 means
     * lines.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display", "lines")

    private val displayAdapter: JsonAdapter<IncentiveDisplay> = moshi.adapter(
        IncentiveDisplay::class.java,
        emptySet(),
        "display"
    )

    private val linesAdapter: JsonAdapter<List<IncentiveLine>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            IncentiveLine::class.java
        ),
        emptySet(),
        "lines"
    )

    override fun fromJson(reader: JsonReader): Incentive {
        var display: IncentiveDisplay? = null
        var lines: List<IncentiveLine>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once; if the key appears twice, the last
                    // value wins.
                    display = displayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
                }
                1 -> {
                    lines = linesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines", reader)
                }
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra server fields do not break
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, separately from the explicit-null check in the
        // loop.
        return Incentive(
            display = display ?: throw Util.missingProperty("display", "display", reader),
            lines = lines ?: throw Util.missingProperty("lines", "lines", reader))
    }

    override fun toJson(writer: JsonWriter, value: Incentive?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        displayAdapter.toJson(writer, value.display)
        writer.name("lines")
        linesAdapter.toJson(writer, value.lines)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(31).apply { append("GeneratedJsonAdapter(").append("Incentive").append(')') }.toString()
    }
}
