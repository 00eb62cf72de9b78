/*
 * Converts a Subscription to and from a JSON object with six keys, handing each value to a nested
 * adapter taken from the Moshi instance once, at construction. Reading stores each recognised key
 * in a nullable local and ignores unknown keys. The Subscription is built only after the whole
 * object is consumed, so keys may come in any order. offer, currentContract, contracts and
 * subscriptionMethod are required, while dueDate and freeTrial may be null or absent. Writing
 * emits all six keys in the order of the options list.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription>() {

    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer", "currentContract",
        "contracts", "dueDate", "subscriptionMethod", "freeTrial")

    /**
     * Each nested adapter is resolved once and reused for every read and write; the last argument
     * only names the property when a lookup fails.
     */
    private val offerAdapter: JsonAdapter<SubscribableOffer> = moshi.adapter(SubscribableOffer::class.java,
        emptySet(), "offer")

    private val currentContractAdapter: JsonAdapter<SubscriptionContract> =
        moshi.adapter(SubscriptionContract::class.java, emptySet(), "currentContract")

    private val contractsAdapter: JsonAdapter<List<SubscriptionContract>> = moshi.adapter(
        newParameterizedType(List::class.java, SubscriptionContract::class.java),
        emptySet(), "contracts")

    /**
     * Requests the boxed Long type so that a JSON null passes through as a null dueDate instead of
     * failing the way a primitive long read would.
     */
    private val dueDateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "dueDate")

    private val subscriptionMethodAdapter: JsonAdapter<Subscription.SubscriptionMethod> =
        moshi.adapter(Subscription.SubscriptionMethod::class.java, emptySet(), "subscriptionMethod")

    private val freeTrialAdapter: JsonAdapter<Subscription.FreeTrial?> =
        moshi.adapter(Subscription.FreeTrial::class.java, emptySet(), "freeTrial")

    /**
     * A key that appears twice keeps its last value, because each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Subscription {
        var offer: SubscribableOffer? = null
        var currentContract: SubscriptionContract? = null
        var contracts: List<SubscriptionContract>? = null
        var dueDate: Long? = null
        var subscriptionMethod: Subscription.SubscriptionMethod? = null
        var freeTrial: Subscription.FreeTrial? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 covers any name that is not in options; the name and its whole value, even a
            // nested object or array, are skipped so the reader stays on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offer = offerAdapter.fromJson(reader) ?: throw unexpectedNull("offer", "offer",
                        reader)
                }
                1 -> {
                    currentContract = currentContractAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "currentContract", "currentContract", reader)
                }
                2 -> {
                    contracts = contractsAdapter.fromJson(reader) ?: throw unexpectedNull("contracts",
                        "contracts", reader)
                }
                3 -> {
                    // With no null check here, an explicit null and an absent key both leave
                    // dueDate null.
                    dueDate = dueDateAdapter.fromJson(reader)
                }
                4 -> {
                    subscriptionMethod = subscriptionMethodAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subscriptionMethod", "subscriptionMethod", reader)
                }
                5 -> {
                    freeTrial = freeTrialAdapter.fromJson(reader)
                }
            }
        }
        // Required checks run only after endObject and in constructor-argument order, so an object
        // with offer and contracts but no currentContract fails on currentContract.
        reader.endObject()
        return Subscription(
            offer = offer ?: throw missingProperty("offer", "offer", reader),
            currentContract = currentContract ?: throw missingProperty("currentContract", "currentContract", reader),
            contracts = contracts ?: throw missingProperty("contracts", "contracts", reader),
            dueDate = dueDate,
            subscriptionMethod = subscriptionMethod ?: throw missingProperty("subscriptionMethod", "subscriptionMethod", reader),
            freeTrial = freeTrial
        )
    }

    /**
     * A null argument throws instead of writing JSON null. Null optional fields are still written
     * by name, and whether the key then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Subscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.name("currentContract")
        currentContractAdapter.toJson(writer, value.currentContract)
        writer.name("contracts")
        contractsAdapter.toJson(writer, value.contracts)
        writer.name("dueDate")
        dueDateAdapter.toJson(writer, value.dueDate)
        writer.name("subscriptionMethod")
        subscriptionMethodAdapter.toJson(writer, value.subscriptionMethod)
        writer.name("freeTrial")
        freeTrialAdapter.toJson(writer, value.freeTrial)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Subscription").append(')')
    }
}
