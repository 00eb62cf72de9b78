/*
 * Converts Subscription.SubscriptionMethod.PlayStore to and from JSON with five keys, each of
 * which may be null. While reading, it records in a bit mask which of editable, upgradable and
 * downgraded appeared. When all three appeared it calls the regular constructor; otherwise it
 * calls PlayStore's Kotlin default-argument constructor by reflection so the absent ones take
 * their declared defaults. That constructor is looked up once and cached for later reads. Writing
 * emits all five keys in a fixed order.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Subscription_SubscriptionMethod_PlayStoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription.SubscriptionMethod.PlayStore>() {

    /**
     * Positions 0 to 4 map to the when branches, and positions 2 to 4 also name the mask bits 2, 3
     * and 4 that are cleared on read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "purchaseToken",
        "editable", "upgradable", "downgraded")

    /**
     * Shared by orderId and purchaseToken, which are both nullable strings, for reading and for
     * writing.
     */
    private val orderIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "orderId")

    private val editableAdapter: JsonAdapter<Subscription.Editable?> =
        moshi.adapter(Subscription.Editable::class.java, emptySet(), "editable")

    private val upgradableAdapter: JsonAdapter<Subscription.Upgradable?> =
        moshi.adapter(Subscription.Upgradable::class.java, emptySet(), "upgradable")

    private val downgradedAdapter: JsonAdapter<Subscription.Downgraded?> =
        moshi.adapter(Subscription.Downgraded::class.java, emptySet(), "downgraded")

    @Volatile
    private var constructorRef: Constructor<Subscription.SubscriptionMethod.PlayStore>? = null

    override fun fromJson(reader: JsonReader): Subscription.SubscriptionMethod.PlayStore {
        var orderId: String? = null
        var purchaseToken: String? = null
        var editable: Subscription.Editable? = null
        var upgradable: Subscription.Upgradable? = null
        var downgraded: Subscription.Downgraded? = null
        // All bits start set. In Kotlin's default-argument constructor a set bit means the
        // parameter takes its default, so each key that has a default clears its own bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = orderIdAdapter.fromJson(reader)
                }
                1 -> {
                    purchaseToken = orderIdAdapter.fromJson(reader)
                }
                2 -> {
                    editable = editableAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the default, while an absent key keeps it.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    upgradable = upgradableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    downgraded = downgradedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -29 means every property with a default value was present in the JSON
        if (mask0 == -29) {
            // Clearing bits 2, 3 and 4 takes 4 + 8 + 16 = 28 off -1, which gives -29. No defaults
            // are needed, so the plain constructor is called directly.
            return Subscription.SubscriptionMethod.PlayStore(orderId, purchaseToken, editable,
                upgradable, downgraded)
        } else {
            // The parameter list matches the default-argument constructor: the five properties,
            // then the int mask, then the DefaultConstructorMarker. The lookup runs only while
            // constructorRef is still null, and the result is stored for later reads.
            val localConstructor: Constructor<Subscription.SubscriptionMethod.PlayStore> =
                constructorRef ?: Subscription.SubscriptionMethod.PlayStore::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java,
                        Subscription.Editable::class.java, Subscription.Upgradable::class.java,
                        Subscription.Downgraded::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }
            // For example, with only editable present the mask is -1 - 4 = -5, so bits 3 and 4
            // stay set and upgradable and downgraded take their defaults. The trailing null fills
            // the marker slot.
            return localConstructor.newInstance(orderId, purchaseToken, editable, upgradable,
                downgraded, mask0, null)
        }
    }

    /**
     * A null argument throws. All five keys are written, null ones included, and whether the null
     * ones appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Subscription.SubscriptionMethod.PlayStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value.orderId)
        writer.name("purchaseToken")
        orderIdAdapter.toJson(writer, value.purchaseToken)
        writer.name("editable")
        editableAdapter.toJson(writer, value.editable)
        writer.name("upgradable")
        upgradableAdapter.toJson(writer, value.upgradable)
        writer.name("downgraded")
        downgradedAdapter.toJson(writer, value.downgraded)
        writer.endObject()
    }

    /**
     * 63 is the exact length of the label.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("Subscription.SubscriptionMethod.PlayStore")
            .append(')')
    }
}
