/*
 * Converts SubscribableOffer to and from a JSON object whose keys match the constructor parameter
 * names. fromJson reads keys in any order into locals, using one delegate adapter per value type,
 * and records in a bit mask which parameters with defaults appeared. The mask then chooses either
 * a plain constructor call or a reflective call to the Kotlin defaults constructor, which is
 * cached. toJson writes every property back in declaration order. The delegate adapters and the
 * cached constructor are the only state kept between calls.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SubscribableOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribableOffer>() {
    /**
     * The order of these keys fixes the indexes that selectName returns, so 0 is code and 16 is
     * offerChangeEnabled; inserting or reordering a key means renumbering the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "variantId", "price", "label", "title", "name", "features",
            "publicationDateStart", "publicationDateEnd", "subscriptionMethod",
            "image", "extra", "offerPageContent", "highlighted", "marketingMessage",
            "offerLinkCode", "offerChangeEnabled")

    /**
     * Shared by code, variantId, title, name and marketingMessage; each read still checks for null
     * and throws unexpectedNull, because those properties are non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
            emptySet(), "price")

    /**
     * Used for label and offerLinkCode, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "label")

    private val featuresAdapter: JsonAdapter<List<Feature>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java),
            emptySet(), "features")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "publicationDateStart")

    /**
     * javaObjectType asks for the boxed Long, so publicationDateEnd can be null, unlike the
     * primitive longAdapter used for publicationDateStart.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "publicationDateEnd")

    private val subscriptionMethodAdapter: JsonAdapter<SubscriptionMethod> =
            moshi.adapter(SubscriptionMethod::class.java, emptySet(), "subscriptionMethod")

    private val imageAdapter: JsonAdapter<OfferImage?> = moshi.adapter(OfferImage::class.java,
            emptySet(), "image")

    private val extraAdapter: JsonAdapter<Extra?> = moshi.adapter(Extra::class.java,
            emptySet(), "extra")

    private val offerPageContentAdapter: JsonAdapter<OfferPageContent?> =
            moshi.adapter(OfferPageContent::class.java, emptySet(), "offerPageContent")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "highlighted")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "offerChangeEnabled")

    /**
     * Caches the reflectively found defaults constructor; the field is volatile so other threads
     * see the stored value, and racing first calls may each do the lookup and store it.
     */
    @Volatile
    private var constructorRef: Constructor<SubscribableOffer>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SubscribableOffer").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscribableOffer {
        var code: String? = null
        var variantId: String? = null
        var price: Price? = null
        var label: String? = null
        var title: String? = null
        var name: String? = null
        var features: List<Feature>? = null
        var publicationDateStart: Long = 0L
        var publicationDateEnd: Long? = null
        var subscriptionMethod: SubscriptionMethod? = null
        var image: OfferImage? = null
        var extra: Extra? = null
        var offerPageContent: OfferPageContent? = null
        var highlighted: Boolean = false
        var marketingMessage: String? = null
        var offerLinkCode: String? = null
        var offerChangeEnabled: Boolean? = null
        // Bit n stands for constructor parameter n; starting from -1, every bit is set, meaning
        // "use the default", and reading a key that has a default clears its bit.
        var mask0 = -1
        reader.beginObject()
        // A repeated key simply overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, while a key that
                // is missing altogether is caught only after the loop by missingProperty.
                0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code",
                        "code", reader)
                1 -> variantId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("variantId",
                        "variantId", reader)
                2 -> price = priceAdapter.fromJson(reader)
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Bit 3 is label's position; an explicit JSON null still clears it, so the
                    // read null is kept.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                    // Bit 5 is name; when name is absent the bit stays set and the defaults
                    // constructor fills it from title.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> features = featuresAdapter.fromJson(reader) ?: throw unexpectedNull("features",
                        "features", reader)
                7 -> {
                    // publicationDateStart is a primitive, so a JSON null throws instead of being
                    // stored; bit 7 is cleared below.
                    publicationDateStart = longAdapter.fromJson(reader) ?:
                            throw unexpectedNull("publicationDateStart", "publicationDateStart",
                            reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                // price, publicationDateEnd, extra, offerLinkCode and offerChangeEnabled have no
                // defaults, so they clear no bit; if absent they stay null and are passed as null.
                8 -> publicationDateEnd = nullableLongAdapter.fromJson(reader)
                9 -> subscriptionMethod = subscriptionMethodAdapter.fromJson(reader) ?:
                        throw unexpectedNull("subscriptionMethod", "subscriptionMethod", reader)
                10 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> extra = extraAdapter.fromJson(reader)
                12 -> {
                    offerPageContent = offerPageContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    highlighted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("highlighted",
                            "highlighted", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    marketingMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("marketingMessage",
                            "marketingMessage", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> offerLinkCode = nullableStringAdapter.fromJson(reader)
                16 -> offerChangeEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -29865 is -1 minus 29864, which is bits 3, 5, 7, 10, 12, 13 and 14
        // (8+32+128+1024+4096+8192+16384), so this branch runs only when every parameter with a
        // default was read. Only then are name and marketingMessage sure to be non-null, which
        // makes the casts below hold.
        if (mask0 == -29865) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SubscribableOffer(
                code = code ?: throw missingProperty("code", "code", reader),
                variantId = variantId ?: throw missingProperty("variantId", "variantId", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                features = features ?: throw missingProperty("features", "features", reader),
                publicationDateStart = publicationDateStart,
                subscriptionMethod = subscriptionMethod ?: throw
                        missingProperty("subscriptionMethod", "subscriptionMethod", reader),
                price = price,
                label = label,
                name = name as String,
                publicationDateEnd = publicationDateEnd,
                image = image,
                extra = extra,
                offerPageContent = offerPageContent,
                highlighted = highlighted,
                marketingMessage = marketingMessage as String,
                offerLinkCode = offerLinkCode,
                offerChangeEnabled = offerChangeEnabled
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, passing the defaults mask.
            val localConstructor: Constructor<SubscribableOffer> = this.constructorRef ?: SubscribableOffer::class.java.getDeclaredConstructor(String::class.java, String::class.java, Price::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Long::class.javaPrimitiveType, Long::class.javaObjectType, SubscriptionMethod::class.java, OfferImage::class.java, Extra::class.java, OfferPageContent::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is stored on the first lookup so later calls skip the reflective
                // search.
                this.constructorRef = it
            }
            // Arguments follow declaration order, then the mask and a null for the
            // DEFAULT_CONSTRUCTOR_MARKER slot. For each set bit the constructor ignores the value
            // passed and uses the default; for example, a mask with bit 5 set replaces the null
            // name with title, and an unread publicationDateStart passes 0L.
            return localConstructor.newInstance(
                code ?: throw missingProperty("code", "code", reader),
                variantId ?: throw missingProperty("variantId", "variantId", reader),
                price,
                label,
                title ?: throw missingProperty("title", "title", reader),
                name,
                features ?: throw missingProperty("features", "features", reader),
                publicationDateStart,
                publicationDateEnd,
                subscriptionMethod ?: throw missingProperty("subscriptionMethod",
                    "subscriptionMethod", reader),
                image,
                extra,
                offerPageContent,
                highlighted,
                marketingMessage,
                offerLinkCode,
                offerChangeEnabled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscribableOffer?) {
        // This adapter does not accept a null offer; callers that need to write nulls must wrap it
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is written, with nulls appearing as far as the writer's serializeNulls
        // setting allows; name is always written, so after a round trip it is stored explicitly
        // even if it first came from title.
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("variantId")
        stringAdapter.toJson(writer, value.variantId)

        writer.name("price")
        priceAdapter.toJson(writer, value.price)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("features")
        featuresAdapter.toJson(writer, value.features)

        writer.name("publicationDateStart")
        longAdapter.toJson(writer, value.publicationDateStart)

        writer.name("publicationDateEnd")
        nullableLongAdapter.toJson(writer, value.publicationDateEnd)

        writer.name("subscriptionMethod")
        subscriptionMethodAdapter.toJson(writer, value.subscriptionMethod)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("extra")
        extraAdapter.toJson(writer, value.extra)

        writer.name("offerPageContent")
        offerPageContentAdapter.toJson(writer, value.offerPageContent)

        writer.name("highlighted")
        booleanAdapter.toJson(writer, value.highlighted)

        writer.name("marketingMessage")
        stringAdapter.toJson(writer, value.marketingMessage)

        writer.name("offerLinkCode")
        nullableStringAdapter.toJson(writer, value.offerLinkCode)

        writer.name("offerChangeEnabled")
        nullableBooleanAdapter.toJson(writer, value.offerChangeEnabled)

        writer.endObject()
    }
}
