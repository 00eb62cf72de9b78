/*
 * Moshi adapter for NewsletterSubscriptionEntity. fromJson walks the object key by key, matching
 * names against a fixed options table, and fills nullable locals that are checked once the object
 * closes. toJson writes code and then subscribed. The delegate adapters are fetched once at
 * construction and reused for every call.
 */
package com.obnomex.feature.newslettersubscription.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsletterSubscriptionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsletterSubscriptionEntity>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is code and 1 is subscribed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "subscribed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "subscribed")

    override fun fromJson(reader: JsonReader): NewsletterSubscriptionEntity {
        var code: String? = null
        var subscribed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each match simply overwrites
            // the local.
            when (reader.selectName(options)) {
                // A code key present with JSON null fails here with unexpectedNull, unlike an
                // absent key, which fails later.
                0 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> subscribed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscribed", "subscribed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their locals null and throw missingProperty. For example,
        // {"code":"x"} fails on subscribed.
        return NewsletterSubscriptionEntity(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            subscribed = subscribed ?: throw Util.missingProperty("subscribed", "subscribed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewsletterSubscriptionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NewsletterSubscriptionEntity").append(')')
    }
}
