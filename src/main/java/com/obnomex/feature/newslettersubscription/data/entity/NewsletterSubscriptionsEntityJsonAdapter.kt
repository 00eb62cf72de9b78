/*
 * Moshi adapter for NewsletterSubscriptionsEntity that handles only the newsletters key and hands
 * its array to a list adapter. fromJson requires that key with a non-null value. toJson writes the
 * list back as a single-field object.
 */
package com.obnomex.feature.newslettersubscription.data.entity

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsletterSubscriptionsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsletterSubscriptionsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newsletters")

    /**
     * The parameterized List<NewsletterSubscriptionEntity> type makes Moshi supply a collection
     * adapter that decodes each element with the adapter it holds for
     * NewsletterSubscriptionEntity, so one invalid element fails the whole list.
     */
    private val listAdapter: JsonAdapter<List<NewsletterSubscriptionEntity>> =
            moshi.adapter(Types.newParameterizedType(
            List::class.java, NewsletterSubscriptionEntity::class.java),
                    emptySet(), "newsletters")

    override fun fromJson(reader: JsonReader): NewsletterSubscriptionsEntity {
        var newsletters: List<NewsletterSubscriptionEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated newsletters key replaces the earlier list rather than merging with
                // it.
                0 -> newsletters = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newsletters", "newsletters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list. An absent key throws
        // missingProperty, so {} fails.
        return NewsletterSubscriptionsEntity(
            newsletters = newsletters ?: throw Util.missingProperty("newsletters", "newsletters",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewsletterSubscriptionsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newsletters")
        listAdapter.toJson(writer, value_.newsletters)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NewsletterSubscriptionsEntity").append(')')
    }
}
