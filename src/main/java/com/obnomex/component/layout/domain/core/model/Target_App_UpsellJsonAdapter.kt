/*
 * Reads and writes Target.App.Upsell as a JSON object with the keys "section" (a string) and
 * "details" (delegated to the Moshi adapter for Target.App.Upsell.Details). fromJson fills both
 * fields in whatever order the keys come and skips unknown names. It throws when either key is
 * missing or null. toJson writes "section" first and "details" second.
 */
package com.obnomex.component.layout.domain.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Generated-style adapter for Target.App.Upsell: "section" is a required string and "details" a required Target.App.Upsell.Details.
 */
internal class Target_App_UpsellJsonAdapter(moshi: Moshi) : JsonAdapter<Target.App.Upsell>() {
    /**
     * Index 0 is "section" and index 1 is "details"; the when branches in fromJson depend on this
     * order.
     */
    private val options = Options.of("section", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "section")

    private val detailsAdapter: JsonAdapter<Target.App.Upsell.Details> = moshi.adapter(Target.App.Upsell.Details::class.java,
        emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(Target.App.Upsell)"

    override fun fromJson(reader: JsonReader): Target.App.Upsell {
        var section: String? = null
        // Both locals start null so the constructor call can report whichever key never appeared;
        // a repeated key keeps its last value.
        var details: Target.App.Upsell.Details? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                // A JSON null for "details" fails here with unexpectedNull, before the details
                // adapter's result could reach the model.
                1 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only now, after endObject, so {"details":{...}} alone fails on
        // "section".
        return Target.App.Upsell(
            section = section ?: throw Util.missingProperty("section", "section", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.Upsell?) {
        // A null model cannot be written; wrapping the adapter in nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
