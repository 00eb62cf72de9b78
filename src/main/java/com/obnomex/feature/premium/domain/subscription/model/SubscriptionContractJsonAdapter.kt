/*
 * Converts SubscriptionContract to and from JSON with Moshi's streaming API, reusing one adapter
 * per value type. The three ID strings share one string adapter, and the three optional dates
 * share one nullable long adapter. fromJson collects each field into a nullable local while
 * scanning names, then checks required fields only after endObject. toJson writes all eleven
 * fields in declaration order and refuses a null contract.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionContractJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionContract>() {

    /**
     * Positions here are the indices the when in fromJson switches on, so reordering or inserting
     * a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contractId", "storeCode", "variantId", "startDate", "endDate", "dueDate", "nextBillingDate", "isRecurring", "isActive", "replacedBy", "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contractId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startDate")

    /**
     * Long::class.java is the primitive long, while javaObjectType is the boxed java.lang.Long;
     * the boxed form is used for the three dates that may be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "endDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRecurring")

    /**
     * Null results for ReplacedBy and Discount are stored as they come, with no missing or null
     * check.
     */
    private val replacedByAdapter: JsonAdapter<ReplacedBy?> = moshi.adapter(ReplacedBy::class.java, emptySet(), "replacedBy")

    private val discountAdapter: JsonAdapter<Discount?> = moshi.adapter(Discount::class.java, emptySet(), "discount")

    /**
     * Example:
     * {"contractId":"c1","storeCode":"s","variantId":"v","startDate":10,"isRecurring":true,"isActive":false}
     * yields a contract with every nullable field null; dropping isActive instead throws
     * missingProperty after the loop.
     */
    override fun fromJson(reader: JsonReader): SubscriptionContract? {
        var contractId: String? = null

        var storeCode: String? = null

        var variantId: String? = null

        var startDate: Long? = null

        var endDate: Long? = null

        var dueDate: Long? = null

        var nextBillingDate: Long? = null

        var isRecurring: Boolean? = null

        var isActive: Boolean? = null

        var replacedBy: ReplacedBy? = null

        var discount: Discount? = null

        reader.beginObject()

        // If a name repeats, its branch simply reassigns the local, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw unexpectedNull as soon as an explicit JSON null is read,
                // before the rest of the object.
                0 ->
                    contractId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractId", "contractId", reader)
                1 ->
                    storeCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode", "storeCode", reader)
                2 ->
                    variantId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId", "variantId", reader)
                3 ->
                    startDate =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                // Optional dates stay null whether the value is JSON null or the name never
                // appears.
                4 ->
                    endDate = nullableLongAdapter.fromJson(reader)
                5 ->
                    dueDate = nullableLongAdapter.fromJson(reader)
                6 ->
                    nextBillingDate = nullableLongAdapter.fromJson(reader)
                7 ->
                    isRecurring =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecurring", "isRecurring", reader)
                8 ->
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                9 ->
                    replacedBy = replacedByAdapter.fromJson(reader)
                10 ->
                    discount = discountAdapter.fromJson(reader)
                -1 -> {
                    // Names outside the options table are skipped with their values, so extra
                    // fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required field's absence can be known only after every name has been seen, so
        // missingProperty is raised here rather than in the loop.
        return SubscriptionContract(
            contractId = contractId ?: throw Util.missingProperty("contractId", "contractId", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "storeCode", reader),
            variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate,
            dueDate = dueDate,
            nextBillingDate = nextBillingDate,
            isRecurring = isRecurring ?: throw Util.missingProperty("isRecurring", "isRecurring", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            replacedBy = replacedBy,
            discount = discount
        )
    }

    /**
     * Nullable fields are written too, so whether their nulls appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionContract?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("contractId")

        stringAdapter.toJson(writer, value.contractId)

        writer.name("storeCode")

        stringAdapter.toJson(writer, value.storeCode)

        writer.name("variantId")

        stringAdapter.toJson(writer, value.variantId)

        writer.name("startDate")

        longAdapter.toJson(writer, value.startDate)

        writer.name("endDate")

        nullableLongAdapter.toJson(writer, value.endDate)

        writer.name("dueDate")

        nullableLongAdapter.toJson(writer, value.dueDate)

        writer.name("nextBillingDate")

        nullableLongAdapter.toJson(writer, value.nextBillingDate)

        writer.name("isRecurring")

        booleanAdapter.toJson(writer, value.isRecurring)

        writer.name("isActive")

        booleanAdapter.toJson(writer, value.isActive)

        writer.name("replacedBy")

        replacedByAdapter.toJson(writer, value.replacedBy)

        writer.name("discount")

        discountAdapter.toJson(writer, value.discount)

        writer.endObject()
    }

    /**
     * The 42 is only the builder's initial capacity; the text produced is
     * GeneratedJsonAdapter(SubscriptionContract).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("SubscriptionContract").append(')')
    }
}
