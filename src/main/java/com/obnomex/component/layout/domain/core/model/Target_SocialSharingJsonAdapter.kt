/*
 * Converts Target.SocialSharing to and from a JSON object with a single required string key, url,
 * read and written through a String adapter from the supplied Moshi. Any other key is skipped on
 * read, and an absent or null url throws instead of yielding an object.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_SocialSharingJsonAdapter(moshi: Moshi) : JsonAdapter<Target.SocialSharing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Capacity 42 matches the result exactly: 21 for the prefix, 20 for Target.SocialSharing and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("Target.SocialSharing").append(')') }

    override fun fromJson(reader: JsonReader): Target.SocialSharing {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The two checks differ: this one catches an explicit null, and the one after
                // endObject catches a key that never appeared.
                0 -> url = urlAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Target.SocialSharing(
                url = url ?: throw missingProperty("url", "url", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.SocialSharing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
