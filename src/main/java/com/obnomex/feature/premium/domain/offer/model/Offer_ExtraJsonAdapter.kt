/*
 * Converts Offer.Extra to and from a JSON object of eight optional keys, all of which accept null.
 * fromJson records in mask which keys appeared, one bit per constructor parameter. When all eight
 * appeared it uses the plain constructor; otherwise it uses a synthetic constructor, found by
 * reflection, that lets Offer.Extra supply defaults for the rest. That constructor is looked up
 * once and kept in constructorRef, and toJson writes all eight keys in a fixed order.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.obnomex.feature.premium.domain.operator.OperatorsChannels
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Offer_ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Extra>() {

    private val options = JsonReader.Options.of(
        "logoPath",
        "theme",
        "mosaicImageKeys",
        "operatorsChannels",
        "claimTitle",
        "claimDescription",
        "lockedContentTitle",
        "lockedTitle"
    )

    /**
     * One nullable string adapter serves logoPath and the four claim and locked title fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf(), "logoPath"
    )
    private val nullableThemeAdapter: JsonAdapter<Offer.Extra.Theme?> = moshi.adapter(
        Offer.Extra.Theme::class.java, setOf(), "theme"
    )
    private val listStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), setOf(), "mosaicImageKeys"
    )
    private val nullableOperatorsChannelsAdapter: JsonAdapter<OperatorsChannels?> = moshi.adapter(
        OperatorsChannels::class.java, setOf(), "operatorsChannels"
    )

    @Volatile
    private var constructorRef: Constructor<Offer.Extra>? = null

    override fun fromJson(reader: JsonReader): Offer.Extra {
        reader.beginObject()
        var logoPath: String? = null
        var theme: Offer.Extra.Theme? = null
        var mosaicImageKeys: List<String>? = null
        var operatorsChannels: OperatorsChannels? = null
        var claimTitle: String? = null
        var claimDescription: String? = null
        var lockedContentTitle: String? = null
        var lockedTitle: String? = null
        // Bits 0 to 7 follow the order of the options keys and of the constructor parameters; each
        // branch clears its bit whether the value read is null or not.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null clears the bit, so null is passed and replaces any
                    // default; only an absent key keeps the default.
                    logoPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    mosaicImageKeys = listStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    operatorsChannels = nullableOperatorsChannelsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    claimTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    claimDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    lockedContentTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    lockedTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every field was read, so no default value is needed
        if (mask == -256) {
            // -256 is -1 with its low eight bits cleared, which happens only when each of the
            // eight keys appeared at least once.
            return Offer.Extra(
                logoPath = logoPath,
                theme = theme,
                mosaicImageKeys = mosaicImageKeys,
                operatorsChannels = operatorsChannels,
                claimTitle = claimTitle,
                claimDescription = claimDescription,
                lockedContentTitle = lockedContentTitle,
                lockedTitle = lockedTitle
            )
        }

        // The synthetic constructor applies the default of each parameter whose mask bit is still set
        var constructor = this.constructorRef
        // The parameter list is the eight property types, then the Int mask, then the marker type
        // that keeps this constructor distinct from the primary one.
        if (constructor == null) {
            constructor = Offer.Extra::class.java.getDeclaredConstructor(
                String::class.java,
                Offer.Extra.Theme::class.java,
                List::class.java,
                OperatorsChannels::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        // Example: a body with only logoPath and theme gives mask -1 and not 1 and not 2, which is
        // -4. Bits 2 to 7 stay set, so the six later parameters take their defaults and the nulls
        // passed for them are ignored. The final null fills the marker slot.
        return constructor.newInstance(
            logoPath,
            theme,
            mosaicImageKeys,
            operatorsChannels,
            claimTitle,
            claimDescription,
            lockedContentTitle,
            lockedTitle,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Extra?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to their adapters like any other; whether the key then
        // appears depends on the writer's null serialization setting.
        writer.beginObject()
        writer.name("logoPath")
        nullableStringAdapter.toJson(writer, value_.logoPath)
        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value_.theme)
        writer.name("mosaicImageKeys")
        listStringAdapter.toJson(writer, value_.mosaicImageKeys)
        writer.name("operatorsChannels")
        nullableOperatorsChannelsAdapter.toJson(writer, value_.operatorsChannels)
        writer.name("claimTitle")
        nullableStringAdapter.toJson(writer, value_.claimTitle)
        writer.name("claimDescription")
        nullableStringAdapter.toJson(writer, value_.claimDescription)
        writer.name("lockedContentTitle")
        nullableStringAdapter.toJson(writer, value_.lockedContentTitle)
        writer.name("lockedTitle")
        nullableStringAdapter.toJson(writer, value_.lockedTitle)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 + 11 + 1.
     */
    override fun toString() = buildString(33) {
        append("GeneratedJsonAdapter(").append("Offer.Extra").append(')')
    }
}
