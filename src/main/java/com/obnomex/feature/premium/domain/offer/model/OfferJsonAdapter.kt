/*
 * Converts Offer to and from a JSON object of eleven keys, reading each value through a Moshi
 * adapter chosen by its type. fromJson collects values into locals and clears one bit of mask for
 * each key whose constructor parameter has a default. If all seven such keys were read, it calls
 * the Offer constructor directly. Otherwise it calls the synthetic constructor, which takes the
 * mask and fills in defaults for the bits still set. That constructor is found by reflection once
 * and cached in constructorRef, and toJson writes the keys in a fixed order however the object was
 * read.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {

    /**
     * The when branches in fromJson match on these positions, so adding or reordering a key means
     * renumbering the branches.
     */
    private val options = JsonReader.Options.of(
        "code",
        "title",
        "name",
        "features",
        "publicationDateStart",
        "publicationDateEnd",
        "variants",
        "image",
        "highlighted",
        "marketing_message",
        "offers_link"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "code"
    )
    private val listCaptionAdapter: JsonAdapter<List<Offer.Feature>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Offer.Feature::class.java
        ), setOf(), "features"
    )
    /**
     * Long::class.java is the primitive long type, so this adapter itself rejects a JSON null for
     * publicationDateStart instead of returning null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, setOf(), "publicationDateStart"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, setOf(), "publicationDateEnd"
    )
    private val variantsAdapter: JsonAdapter<List<Offer.Variant>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Offer.Variant::class.java
        ), setOf(), "variants"
    )
    private val nullableImageAdapter: JsonAdapter<OfferImage?> = moshi.adapter(
        OfferImage::class.java, setOf(), "image"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, setOf(), "highlighted"
    )
    private val offerLinkAdapter: JsonAdapter<Offer.OffersLink?> = moshi.adapter(
        Offer.OffersLink::class.java, setOf(), "offerLink"
    )

    @Volatile
    private var constructorRef: Constructor<Offer>? = null

    override fun fromJson(reader: JsonReader): Offer {
        reader.beginObject()
        var code: String? = null
        var type: String? = null
        var title: String? = null
        var features: List<Offer.Feature>? = null
        // Starts at 0 rather than null because the synthetic constructor takes a primitive long
        // here and reflection cannot pass null for it; while bit 32 stays set, the default
        // replaces this 0.
        var publicationStart: Long? = 0
        var publicationEnd: Long? = null
        var variants: List<Offer.Variant>? = null
        var image: OfferImage? = null
        // Placeholder 0.0 for the primitive double parameter, for the same reason as
        // publicationStart.
        var highlighted: Double? = 0.0
        var marketingMessage: String? = null
        // All bits start set; bit n stands for constructor parameter n, and a bit still set after
        // reading means that parameter takes its default.
        var mask = -1
        var offerLink: Offer.OffersLink? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    // 8 is bit 3, the position of name among the constructor parameters.
                    mask = mask and 8.inv()
                }
                3 -> features = listCaptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("features", "features", reader)
                4 -> {
                    publicationStart = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicationDateStart", "publicationDateStart", reader)
                    mask = mask and 32.inv()
                }
                5 -> publicationEnd = nullableLongAdapter.fromJson(reader)
                6 -> {
                    variants = variantsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variants", "variants", reader)
                    mask = mask and 128.inv()
                }
                7 -> {
                    // A JSON null is accepted and the bit is still cleared, so an explicit null
                    // replaces the default while an absent key keeps it; offerLink below works the
                    // same way.
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                8 -> {
                    highlighted = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("highlighted", "highlighted", reader)
                    mask = mask and 512.inv()
                }
                9 -> {
                    marketingMessage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("marketingMessage", "marketing_message", reader)
                    mask = mask and 1024.inv()
                }
                10 -> {
                    offerLink = offerLinkAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every JSON field that has a default value was read, so the regular constructor can be used
        if (mask == 0xffffe857.toInt()) {
            // 0xffffe857 has every bit set except 8, 32, 128, 256, 512, 1024 and 4096, so this
            // runs only when all seven of those keys were read. Each !! below therefore meets a
            // value that was assigned non-null in the branch that cleared its bit.
            return Offer(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                name = type!!,
                features = features ?: throw Util.missingProperty("features", "features", reader),
                publicationDateStart = publicationStart!!,
                publicationDateEnd = publicationEnd,
                variants = variants!!,
                image = image,
                highlighted = highlighted!!,
                marketingMessage = marketingMessage!!,
                offerLink = offerLink
            )
        }

        // The synthetic constructor applies the default of each parameter whose mask bit is still set
        var constructor = this.constructorRef
        // The parameter types must match Offer's constructor followed by the Int mask and the
        // marker type, or getDeclaredConstructor throws NoSuchMethodException on the first call
        // that needs defaults.
        if (constructor == null) {
            constructor = Offer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                List::class.java,
                OfferImage::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                Offer.Extra::class.java,
                Offer.OffersLink::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        // Arguments are positional; the second String and the Extra slot get null and their bits
        // stay set, so Offer supplies them. Example: a body with only code, title, name, features
        // and variants gives mask -1 and not 8 and not 128. Then publicationDateStart, image,
        // highlighted, marketing_message and offers_link also take defaults, and the 0 and 0.0
        // placeholders are dropped.
        return constructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            null,
            title ?: throw Util.missingProperty("title", "title", reader),
            type,
            features ?: throw Util.missingProperty("features", "features", reader),
            publicationStart,
            publicationEnd,
            variants,
            image,
            highlighted,
            marketingMessage,
            null,
            offerLink,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With Moshi's default writer settings, a null publicationDateEnd, image or offers_link is
        // omitted together with its key.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("features")
        listCaptionAdapter.toJson(writer, value_.features)
        writer.name("publicationDateStart")
        longAdapter.toJson(writer, value_.publicationDateStart)
        writer.name("publicationDateEnd")
        nullableLongAdapter.toJson(writer, value_.publicationDateEnd)
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("highlighted")
        doubleAdapter.toJson(writer, value_.highlighted)
        writer.name("marketing_message")
        stringAdapter.toJson(writer, value_.marketingMessage)
        writer.name("offers_link")
        offerLinkAdapter.toJson(writer, value_.offerLink)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of the result: 21 + 5 + 1.
     */
    override fun toString() = buildString(27) {
        append("GeneratedJsonAdapter(").append("Offer").append(')')
    }
}
