/*
 * Reads and writes SubscriptionMethod.StoreBilling as a JSON object with seven named properties.
 * Each property type gets a Moshi adapter, looked up once when this adapter is built. fromJson
 * accepts the keys in any order and matches them against the options table. A bit mask records
 * which defaulted properties appeared. The mask then decides between the primary constructor and a
 * reflective defaults constructor cached in constructorCache. toJson writes every property back
 * under the same names in a fixed order.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionMethod_StoreBillingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionMethod.StoreBilling>() {
    /**
     * The position of each name here is the case number in fromJson's when, so reordering this
     * list changes which branch handles which key.
     */
    private val options = JsonReader.Options.of(
        "pspCode",
        "pspType",
        "storeCode",
        "price",
        "isRecurring",
        "productId",
        "state"
    )
    /**
     * Shared by pspCode, pspType and storeCode; a null it returns becomes an error in the caller,
     * not in this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pspCode"
    )
    /**
     * Declared nullable, so an explicit JSON null for price is accepted and stored as null.
     */
    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        emptySet(),
        "price"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isRecurring"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId"
    )
    private val stateAdapter: JsonAdapter<SubscriptionMethod.StoreBilling.State?> = moshi.adapter(
        SubscriptionMethod.StoreBilling.State::class.java,
        emptySet(),
        "state"
    )

    /**
     * Filled on the first fromJson call that needs defaults; if two threads race here, each may do
     * the reflective lookup, which only repeats work.
     */
    @Volatile
    private var constructorCache: Constructor<SubscriptionMethod.StoreBilling>? = null

    override fun fromJson(reader: JsonReader): SubscriptionMethod.StoreBilling {
        reader.beginObject()
        // All bits start set. Reading a defaulted property clears the bit at its constructor
        // parameter index, and any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        var pspCode: String? = null
        var pspType: String? = null
        var storeCode: String? = null
        var price: Price? = null
        var isRecurring: Boolean? = null
        var productId: String? = null
        var state: SubscriptionMethod.StoreBilling.State? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are consumed with their values, so unknown fields are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pspCode = stringAdapter.fromJson(reader)
                    if (pspCode == null) {
                        // This fires only when the key is present with a JSON null; a key that
                        // never appears is caught after the loop by missingProperty.
                        throw Util.unexpectedNull("pspCode", "pspCode", reader)
                    }
                }
                1 -> {
                    pspType = stringAdapter.fromJson(reader)
                    if (pspType == null) {
                        throw Util.unexpectedNull("pspType", "pspType", reader)
                    }
                }
                2 -> {
                    storeCode = stringAdapter.fromJson(reader)
                    if (storeCode == null) {
                        throw Util.unexpectedNull("storeCode", "storeCode", reader)
                    }
                }
                3 -> {
                    price = priceAdapter.fromJson(reader)
                    // Price is parameter index 3, so bit 0x8 is cleared. This happens even when
                    // the value read is null, so an explicit null replaces the default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isRecurring = booleanAdapter.fromJson(reader)
                    if (isRecurring == null) {
                        throw Util.unexpectedNull("isRecurring", "isRecurring", reader)
                    }
                }
                5 -> {
                    // No null check and no mask bit: if productId is absent or null, it is passed
                    // on as null.
                    productId = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    state = stateAdapter.fromJson(reader)
                    // State is parameter index 6, so bit 0x40 is cleared. With both bits cleared,
                    // -1 - 8 - 64 gives -73. With only price read, the mask is -9 and the else
                    // branch runs.
                    mask0 = mask0 and 0x40.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be used
        if (mask0 == -73) {
            // Required properties are checked only after endObject, in declaration order, so the
            // error names the first missing one in that order, not in the order of the JSON.
            if (pspCode == null) {
                throw Util.missingProperty("pspCode", "pspCode", reader)
            }
            if (pspType == null) {
                throw Util.missingProperty("pspType", "pspType", reader)
            }
            if (storeCode == null) {
                throw Util.missingProperty("storeCode", "storeCode", reader)
            }
            if (isRecurring == null) {
                throw Util.missingProperty("isRecurring", "isRecurring", reader)
            }
            return SubscriptionMethod.StoreBilling(
                pspCode,
                pspType,
                storeCode,
                price,
                isRecurring,
                productId,
                state
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<SubscriptionMethod.StoreBilling> =
                constructorCache ?: SubscriptionMethod.StoreBilling::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Price::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, SubscriptionMethod.StoreBilling.State::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorCache = it
                }
            // These checks run after the constructor lookup, so an object missing a required key
            // still fills constructorCache before it fails.
            if (pspCode == null) {
                throw Util.missingProperty("pspCode", "pspCode", reader)
            }
            if (pspType == null) {
                throw Util.missingProperty("pspType", "pspType", reader)
            }
            if (storeCode == null) {
                throw Util.missingProperty("storeCode", "storeCode", reader)
            }
            if (isRecurring == null) {
                throw Util.missingProperty("isRecurring", "isRecurring", reader)
            }
            // The mask's set bits make this constructor substitute defaults for those parameters.
            // The final null fills the marker parameter that only distinguishes this constructor's
            // signature.
            val instance = localConstructor.newInstance(
                pspCode,
                pspType,
                storeCode,
                price,
                isRecurring,
                productId,
                state,
                mask0,
                null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionMethod.StoreBilling?) {
        // A null value is rejected rather than written; to allow null, wrap this adapter with
        // nullSafe().
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // writer.name is called for all seven properties, including price, productId and state
        // when they are null, in the same order as the options table.
        writer.beginObject()
        writer.name("pspCode")
        stringAdapter.toJson(writer, value.pspCode)
        writer.name("pspType")
        stringAdapter.toJson(writer, value.pspType)
        writer.name("storeCode")
        stringAdapter.toJson(writer, value.storeCode)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("isRecurring")
        booleanAdapter.toJson(writer, value.isRecurring)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionMethod.StoreBilling)"
    }
}
