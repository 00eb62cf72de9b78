/*
 * Moshi adapter for GooglePlay that reads order_id, purchase_token and psp into locals, skips any
 * other key, and then builds the object. Because orderId has a default, a bit mask records whether
 * it was read. If it was, the primary constructor is called; otherwise Kotlin's synthetic defaults
 * constructor is found once by reflection, cached, and fills in the default. toJson always writes
 * the three names in the same order.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract.PaymentMethod
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SubscriptionContract_PaymentMethod_GooglePlayJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionContract.PaymentMethod.GooglePlay>() {

    /**
     * The order here fixes the selectName results: 0 is order_id, 1 is purchase_token and 2 is
     * psp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id",
            "purchase_token", "psp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "orderId")

    private val pspAdapter: JsonAdapter<Offer.Variant.Psp?> = moshi.adapter<Offer.Variant.Psp?>(
            Offer.Variant.Psp::class.java, emptySet(), "psp")

    /**
     * Volatile makes a cached constructor visible across threads; if two threads race, each one
     * just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethod.GooglePlay>? = null

    override fun fromJson(reader: JsonReader): PaymentMethod.GooglePlay? {
        var orderId: String? = null
        var purchaseToken: String? = null
        var psp: Offer.Variant.Psp? = null
        // A set bit means the default is used for that parameter; -1 sets every bit, and only bit
        // 0, for orderId, matters here.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = stringAdapter.fromJson(reader)
                    // orderId was read, so its default value is not needed
                    mask = -2
                }
                // purchaseToken and psp have no defaults, so they leave the mask alone and stay
                // null when absent.
                1 -> {
                    purchaseToken = stringAdapter.fromJson(reader)
                }
                2 -> {
                    psp = pspAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only order_id gives mask -2 and the plain constructor; one with
        // only purchase_token leaves mask -1 and takes the reflective path.
        if (mask == -2) {
            return PaymentMethod.GooglePlay(
                    orderId,
                    purchaseToken,
                    psp
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PaymentMethod.GooglePlay>? = this.constructorRef
            // The lookup names the three property types, then the Int mask and the marker type
            // that end the synthetic constructor's parameter list.
            if (localConstructor == null) {
                localConstructor =
                SubscriptionContract.PaymentMethod.GooglePlay::class.java.getDeclaredConstructor(String::class.java, String::class.java, Offer.Variant.Psp::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, and mask -1 tells the constructor to
            // substitute orderId's default.
            return localConstructor.newInstance(
                    orderId,
                    purchaseToken,
                    psp,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod.GooglePlay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("psp")
        pspAdapter.toJson(writer, value.psp)
        writer.endObject()
    }

    /**
     * 67 = 21 prefix characters + 45 of type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.GooglePlay")
            append(')')
        }
}
