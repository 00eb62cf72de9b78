/*
 * Converts LegalPageEntity.LegalContent to and from JSON: a required boolean useStaticContent, an
 * optional webViewUrlFallback string and a required staticContent object. Fields may arrive in any
 * order, and unknown names are skipped. Missing required fields are detected only after the object
 * closes. The nested staticContent is handed to the adapter that Moshi resolves for
 * LegalPageEntity.Group.
 */
package com.obnomex.feature.staticcontent.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalPageEntity_LegalContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<LegalPageEntity.LegalContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("useStaticContent",
            "webViewUrlFallback", "staticContent")

    /**
     * An explicit JSON null for useStaticContent throws rather than defaulting to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "useStaticContent")

    private val webViewUrlFallbackAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "webViewUrlFallback")

    private val staticContentAdapter: JsonAdapter<LegalPageEntity.Group> = moshi.adapter<LegalPageEntity.Group>(LegalPageEntity.Group::class.java,
            emptySet(), "staticContent")

    override fun fromJson(reader: JsonReader): LegalPageEntity.LegalContent {
        var useStaticContent: Boolean? = null
        var webViewUrlFallback: String? = null
        var staticContent: LegalPageEntity.Group? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    useStaticContent = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("useStaticContent", "useStaticContent",
                                    reader)
                }
                1 -> {
                    // A null or absent value leaves webViewUrlFallback null, and
                    // GetLegalPageTypeUseCase treats null as having no web page to fall back to.
                    webViewUrlFallback = webViewUrlFallbackAdapter.fromJson(reader)
                }
                2 -> {
                    staticContent = staticContentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("staticContent", "staticContent", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"useStaticContent": true} with no staticContent gets through the loop but
        // throws here, naming staticContent.
        return LegalPageEntity.LegalContent(useStaticContent ?: throw Util.missingProperty("useStaticContent",
                "useStaticContent", reader), webViewUrlFallback,
                staticContent ?: throw Util.missingProperty("staticContent", "staticContent",
                        reader))
    }

    /**
     * All three names are written in a fixed order, whatever order they were read in. A null
     * argument is refused because this adapter is not null-safe.
     */
    override fun toJson(writer: JsonWriter, value_: LegalPageEntity.LegalContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useStaticContent")
        booleanAdapter.toJson(writer, value_.useStaticContent)
        writer.name("webViewUrlFallback")
        webViewUrlFallbackAdapter.toJson(writer, value_.webViewUrlFallback)
        writer.name("staticContent")
        staticContentAdapter.toJson(writer, value_.staticContent)
        writer.endObject()
    }

    /**
     * 50 is the exact length of the label: 21 for the prefix, 28 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("LegalPageEntity.LegalContent").append(')')
        }
}
