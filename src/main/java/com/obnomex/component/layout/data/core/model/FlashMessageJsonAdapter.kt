/*
 * Converts FlashMessage to and from a JSON object with "text" and "severity" keys, using a string
 * adapter and the Severity enum adapter obtained from Moshi. fromJson accepts the keys in any
 * order, skips unknown ones and requires both, while toJson writes them back in a fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlashMessageJsonAdapter(moshi: Moshi) : JsonAdapter<FlashMessage?>() {
    /**
     * Index 0 is text and index 1 is severity, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "severity")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")
    private val severityAdapter: JsonAdapter<FlashMessage.Severity> =
        moshi.adapter<FlashMessage.Severity>(
            FlashMessage.Severity::class.java,
            emptySet(),
            "severity"
        )

    /**
     * The capacity of 34 equals the length of the appended text.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(FlashMessage)") }

    /**
     * Never returns null despite the nullable adapter type; a JSON null input fails at
     * beginObject.
     */
    override fun fromJson(reader: JsonReader): FlashMessage {
        var text: String? = null
        var severity: FlashMessage.Severity? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    severity = severityAdapter.fromJson(reader)
                    if (severity == null) {
                        throw Util.unexpectedNull("severity", "severity", reader)
                    }
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so when both keys are absent the error reports text
        // first.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }

        if (severity == null) {
            throw Util.missingProperty("severity", "severity", reader)
        }

        return FlashMessage(text, severity)
    }


    /**
     * Output always places text before severity.
     */
    override fun toJson(writer: JsonWriter, value_: FlashMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("severity")
        severityAdapter.toJson(writer, value_.severity)
        writer.endObject()
    }
}
