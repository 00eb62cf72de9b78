/*
 * Maps Offer.Variant to and from JSON with seven keys. id, store_code, psps and recurring are
 * required, while access_period, recurring_price and currency may be left out. fromJson records in
 * the bit mask mask0 which optional keys were seen. If all three appeared, it calls the
 * constructor directly; otherwise it calls a reflected constructor that takes the mask, so the
 * class applies its own defaults to the absent ones. That constructor is looked up once and kept
 * in constructorCache. toJson names all seven keys in a fixed order.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class Offer_VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Variant>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "store_code", "psps", "recurring", "access_period", "recurring_price", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Built from a parameterized List<Offer.Variant.Psp> type, so Moshi resolves an adapter for
     * the element type and not for a raw List.
     */
    private val pspsAdapter: JsonAdapter<List<Offer.Variant.Psp>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Offer.Variant.Psp::class.java), emptySet(), "psps")

    private val recurringAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
                    "isRecurring")

    /**
     * Also used for the currency key, since both are nullable strings.
     */
    private val accessPeriodAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessPeriod")

    private val recurringPriceAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "recurringPrice")

    /**
     * Marked volatile so a constructor cached by one thread is visible to others. Two threads may
     * both do the first lookup, which only repeats the same reflection.
     */
    @Volatile
    private var constructorCache: Constructor<Offer.Variant>? = null

    override fun fromJson(reader: JsonReader): Offer.Variant {
        reader.beginObject()
        var id: String? = null
        var storeCode: String? = null
        var psps: List<Offer.Variant.Psp>? = null
        var isRecurring: Boolean? = null
        var accessPeriod: String? = null
        var recurringPrice: BigDecimal? = null
        var currency: String? = null
        // Starts with every bit set. Bit n stands for constructor parameter n, and a set bit asks
        // for that parameter's default. Only bits 4, 5 and 6 (accessPeriod, recurringPrice,
        // currency) are ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
                    "store_code", reader)
                2 -> psps = pspsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("psps", "psps",
                    reader)
                3 -> isRecurring = recurringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isRecurring", "recurring", reader)
                4 -> {
                    accessPeriod = accessPeriodAdapter.fromJson(reader)
                    // Clears bit 4. A key that is present counts even when its value is JSON null,
                    // so an explicit null is passed on instead of the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    recurringPrice = recurringPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    currency = accessPeriodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 4, 5 and 6 cleared, meaning all three optional keys were
        // present. For example, with only currency present mask0 is 0xffffffbf, this test fails
        // and the reflected path is taken.
        if (mask0 == 0xffffff8f.toInt()) {
            @Suppress("USELESS_CAST")
            return Offer.Variant(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                storeCode = storeCode ?: throw Util.missingProperty("storeCode",
                        "store_code", reader),
                psps = psps ?: throw Util.missingProperty("psps", "psps", reader),
                isRecurring = isRecurring ?: throw Util.missingProperty("isRecurring",
                        "recurring", reader),
                accessPeriod = accessPeriod,
                recurringPrice = recurringPrice,
                currency = currency
            )
        }
        val localConstructor: Constructor<Offer.Variant>? = this.constructorCache
        // The extra Integer parameter receives mask0 and the trailing DEFAULT_CONSTRUCTOR_MARKER
        // parameter receives null. This is the constructor Kotlin creates for default arguments,
        // and it fills in defaults wherever a mask bit is set.
        val constructor = localConstructor
                ?: Offer.Variant::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                List::class.java, java.lang.Boolean.TYPE, String::class.java,
                        BigDecimal::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
        }
        // Required fields are checked here as well, so a missing id fails through missingProperty
        // on both paths. isRecurring is passed boxed and reflection unwraps it to the primitive
        // boolean parameter.
        @Suppress("USELESS_CAST")
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            psps ?: throw Util.missingProperty("psps", "psps", reader),
            isRecurring ?: throw Util.missingProperty("isRecurring", "recurring", reader),
            accessPeriod,
            recurringPrice,
            currency,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer.Variant?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("store_code")
        stringAdapter.toJson(writer, value.storeCode)
        writer.name("psps")
        pspsAdapter.toJson(writer, value.psps)
        writer.name("recurring")
        recurringAdapter.toJson(writer, value.isRecurring)
        writer.name("access_period")
        accessPeriodAdapter.toJson(writer, value.accessPeriod)
        writer.name("recurring_price")
        recurringPriceAdapter.toJson(writer, value.recurringPrice)
        writer.name("currency")
        accessPeriodAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Offer.Variant").append(")")
    }
}
