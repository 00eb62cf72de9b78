/*
 * Converts IxleLorData to and from a JSON object keyed programId, projectId and tvProjectId, each
 * holding a string. fromJson collects values by the index that selectName returns and skips
 * unknown names with their values. It builds the object after endObject: a missing key raises
 * missingProperty, while an explicit null raises unexpectedNull straight away. toJson writes the
 * three keys in a fixed order and refuses a null value.
 */
package com.obnomex.plugin.ixlelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IxleLorDataJsonAdapter(moshi: Moshi) : JsonAdapter<IxleLorData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("programId", "projectId", "tvProjectId")

    /**
     * A single String adapter with no qualifier annotations is shared by all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "programId")

    override fun fromJson(reader: JsonReader): IxleLorData {
        var programId: String? = null
        var projectId: String? = null
        var tvProjectId: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> programId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("programId",
                        "programId", reader)
                1 -> projectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("projectId",
                        "projectId", reader)
                2 -> tvProjectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tvProjectId",
                        "tvProjectId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IxleLorData(
            programId = programId ?: throw missingProperty("programId", "programId", reader),
            projectId = projectId ?: throw missingProperty("projectId", "projectId", reader),
            tvProjectId = tvProjectId ?: throw missingProperty("tvProjectId", "tvProjectId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IxleLorData?) {
        // The JsonAdapter signature allows a null argument, but this adapter writes only non-null
        // values; wrapping it with nullSafe handles nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programId")
        stringAdapter.toJson(writer, value.programId)
        writer.name("projectId")
        stringAdapter.toJson(writer, value.projectId)
        writer.name("tvProjectId")
        stringAdapter.toJson(writer, value.tvProjectId)
        writer.endObject()
    }

    /**
     * 34 is only the builder's starting capacity; the resulting text does not depend on it.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("IxleLorData").append(')')
    }
}
