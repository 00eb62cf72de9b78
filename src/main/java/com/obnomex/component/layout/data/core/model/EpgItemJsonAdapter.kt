/*
 * Reads and writes EpgItem as a JSON object keyed "channel", "epgBox", "ucid", "action" and
 * "analytics", handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson collects fields in any order, ignores unknown keys, and records in a bit mask whether
 * "ucid" was read. That mask chooses between the plain constructor and a reflected Kotlin
 * default-argument constructor, which is cached in constructorRef. toJson writes the five names in
 * a fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import com.obnomex.component.layout.data.core.model.epg.Channel
import com.obnomex.component.layout.data.core.model.epg.EpgBoxItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [EpgItem].
 */
class EpgItemJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<EpgItem>() {
    /**
     * The order here fixes the indexes that selectName returns, 0 for channel through 4 for
     * analytics, so reordering these names requires reordering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("channel", "epgBox", "ucid", "action", "analytics")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val channelAdapter: JsonAdapter<Channel> =
        moshi.adapter(Channel::class.java, emptySet(), "channel")
    private val nullableEpgBoxItemsAdapter: JsonAdapter<List<EpgBoxItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EpgBoxItem::class.java),
            emptySet(),
            "epgBoxItems"
        )
    private val nullableActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")
    private val nullableAnalyticsAdapter: JsonAdapter<Bag2?> =
        moshi.adapter(Bag2::class.java, emptySet(), "analytics")

    @Volatile
    private var constructorRef: Constructor<EpgItem>? = null

    /**
     * The capacity of 29 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(EpgItem)") }

    override fun fromJson(reader: JsonReader): EpgItem {

        var epgBoxItems: List<EpgBoxItem>? = null
        var id: String? = null
        var channel: Channel? = null
        var action: Action? = null
        var analytics: Bag2? = null
        // All bits set means every defaultable parameter is still unset; only bit 2 (value 4) is
        // ever cleared, matching id as the third constructor parameter.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channel = channelAdapter.fromJson(reader)
                    // An explicit JSON null for a required field throws at once, naming both the
                    // Kotlin property and the JSON key.
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                1 -> {
                    epgBoxItems = nullableEpgBoxItemsAdapter.fromJson(reader)
                    if (epgBoxItems == null) {
                        throw Util.unexpectedNull("epgBoxItems", "epgBox", reader)
                    }
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "ucid", reader)
                    }
                    // Clears the id bit so its default value is not applied
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> action = nullableActionAdapter.fromJson(reader)
                4 -> analytics = nullableAnalyticsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: with "ucid" present, -1 and 0xfffffffb gives 0xfffffffb, so the direct
        // constructor runs; the cast on id holds because the bit is cleared only after a non-null
        // read.
        return if (mask == 0xfffffffb.toInt()) {

            if (channel == null) {
                throw Util.missingProperty("channel", "channel", reader)
            }

            if (epgBoxItems == null) {
                throw Util.missingProperty("epgBoxItems", "epgBox", reader)
            }

            EpgItem(channel, epgBoxItems, id as String, action, analytics)
        } else {
            // Without "ucid" the mask stays -1, and its set id bit makes the synthetic constructor
            // substitute the declared default for the null id passed in.
            var localConstructor: Constructor<EpgItem>? = this@EpgItemJsonAdapter.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors EpgItem's primary constructor plus the Int mask and
                // the DefaultConstructorMarker that Kotlin appends, so changing EpgItem's fields
                // requires updating it.
                localConstructor = EpgItem::class.java.getDeclaredConstructor(
                    Channel::class.java,
                    List::class.java,
                    String::class.java,
                    Action::class.java,
                    Bag2::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this@EpgItemJsonAdapter.constructorRef = localConstructor
            }

            // These checks run after the lookup, so a payload that is missing channel or epgBox
            // still triggers the reflection once.
            if (channel == null) {
                throw Util.missingProperty("channel", "channel", reader)
            }

            if (epgBoxItems == null) {
                throw Util.missingProperty("epgBoxItems", "epgBox", reader)
            }

            // The trailing null fills the marker parameter.
            localConstructor.newInstance(channel, epgBoxItems, id, action, analytics, mask, null)
        }
    }

    /**
     * Output key order is fixed here, whatever order fromJson accepted on input.
     */
    override fun toJson(writer: JsonWriter, value_: EpgItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("channel")
            channelAdapter.toJson(writer, value_.channel)
            writer.name("epgBox")
            nullableEpgBoxItemsAdapter.toJson(writer, value_.epgBoxItems)
            writer.name("ucid")
            nullableStringAdapter.toJson(writer, value_.id)
            writer.name("action")
            nullableActionAdapter.toJson(writer, value_.action)
            writer.name("analytics")
            nullableAnalyticsAdapter.toJson(writer, value_.analytics)
            writer.endObject()
        }
    }
}
