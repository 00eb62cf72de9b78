/*
 * Converts SubscriptionContract to and from a JSON object with snake_case keys, using one adapter
 * per field type taken from the Moshi given to the constructor. fromJson gathers each recognised
 * key into a nullable local and then builds the contract, failing if any of contract_id,
 * store_code, variant_id, start_date, recurring or active is missing or null. toJson writes all
 * thirteen keys in the options order and passes optional nulls to the nested adapters.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.adapter.DateInSeconds
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SubscriptionContractJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionContract>() {
  /**
   * Indices 0 to 12 follow this order and must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contract_id", "store_code",
      "variant_id", "start_date", "end_date", "due_date", "next_billing_date", "recurring",
      "payment_method", "active", "variant", "replaced_by", "discount")

  /**
   * Shared by contract_id, store_code and variant_id; the last argument only names the field in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contractId")

  /**
   * The qualifier makes Moshi use the adapters registered for DateInSeconds: the primitive Long
   * for the required start_date, the boxed Long (which accepts JSON null) for the other dates.
   */
  private val longAtDateInSecondsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      setOf(DateInSeconds()), "startDate")

  /**
   * One adapter serves end_date, due_date and next_billing_date.
   */
  private val nullableLongAtDateInSecondsAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, setOf(DateInSeconds()), "endDate")

  /**
   * Serves both recurring and active, and each of them is required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRecurring")

  /**
   * Uses whatever PaymentMethod adapter the Moshi has registered, so the choice of subtype happens
   * there, not in this class.
   */
  private val nullablePaymentMethodAdapter: JsonAdapter<SubscriptionContract.PaymentMethod?> =
      moshi.adapter(SubscriptionContract.PaymentMethod::class.java, emptySet(), "paymentMethod")

  private val nullableVariantAdapter: JsonAdapter<Offer.Variant?> =
      moshi.adapter(Offer.Variant::class.java, emptySet(), "variant")

  private val nullableReplacedByAdapter: JsonAdapter<SubscriptionContract.ReplacedBy?> =
      moshi.adapter(SubscriptionContract.ReplacedBy::class.java, emptySet(), "replacedBy")

  private val nullableDiscountAdapter: JsonAdapter<SubscriptionContract.Discount?> =
      moshi.adapter(SubscriptionContract.Discount::class.java, emptySet(), "discount")

  /**
   * A key that appears twice keeps its last value, since each branch simply overwrites its local;
   * for example "recurring": true followed by "recurring": false gives false.
   */
  public override fun fromJson(reader: JsonReader): SubscriptionContract {
    var contractId: String? = null
    var storeCode: String? = null
    var variantId: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var dueDate: Long? = null
    var nextBillingDate: Long? = null
    var isRecurring: Boolean? = null
    var paymentMethod: SubscriptionContract.PaymentMethod? = null
    var isActive: Boolean? = null
    var variant: Offer.Variant? = null
    var replacedBy: SubscriptionContract.ReplacedBy? = null
    var discount: SubscriptionContract.Discount? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        0 -> contractId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractId",
            "contract_id", reader)
        1 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
            "store_code", reader)
        2 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId",
            "variant_id", reader)
        // Required keys fail at once on JSON null with unexpectedNull, which names both the
        // property and the JSON key.
        3 -> startDate = longAtDateInSecondsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "start_date", reader)
        // The optional dates, payment method, variant, replaced_by and discount accept JSON null.
        4 -> endDate = nullableLongAtDateInSecondsAdapter.fromJson(reader)
        5 -> dueDate = nullableLongAtDateInSecondsAdapter.fromJson(reader)
        6 -> nextBillingDate = nullableLongAtDateInSecondsAdapter.fromJson(reader)
        7 -> isRecurring = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecurring",
            "recurring", reader)
        // JSON null and an absent key give the same null paymentMethod, so the result cannot tell
        // them apart.
        8 -> paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
        9 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "active", reader)
        // variant, replaced_by and discount delegate to their own adapters, and any failure there
        // ends the whole read.
        10 -> variant = nullableVariantAdapter.fromJson(reader)
        11 -> replacedBy = nullableReplacedByAdapter.fromJson(reader)
        12 -> discount = nullableDiscountAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Required values are checked only after endObject, so a malformed later key fails before a
    // missing required one is reported.
    reader.endObject()
    // An absent required key throws missingProperty here, after the whole object is read.
    return SubscriptionContract(
        contractId = contractId ?: throw Util.missingProperty("contractId", "contract_id", reader),
        storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
        variantId = variantId ?: throw Util.missingProperty("variantId", "variant_id", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate,
        dueDate = dueDate,
        nextBillingDate = nextBillingDate,
        isRecurring = isRecurring ?: throw Util.missingProperty("isRecurring", "recurring", reader),
        paymentMethod = paymentMethod,
        isActive = isActive ?: throw Util.missingProperty("isActive", "active", reader),
        variant = variant,
        replacedBy = replacedBy,
        discount = discount
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionContract?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the options order, so a write followed by a read covers every field.
    writer.beginObject()
    writer.name("contract_id")
    stringAdapter.toJson(writer, value_.contractId)
    writer.name("store_code")
    stringAdapter.toJson(writer, value_.storeCode)
    writer.name("variant_id")
    stringAdapter.toJson(writer, value_.variantId)
    writer.name("start_date")
    longAtDateInSecondsAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    // Whether a null optional field is written as null or dropped with its name depends on the
    // writer's serializeNulls setting; with Moshi's default of false, the key is omitted.
    nullableLongAtDateInSecondsAdapter.toJson(writer, value_.endDate)
    writer.name("due_date")
    nullableLongAtDateInSecondsAdapter.toJson(writer, value_.dueDate)
    writer.name("next_billing_date")
    nullableLongAtDateInSecondsAdapter.toJson(writer, value_.nextBillingDate)
    writer.name("recurring")
    booleanAdapter.toJson(writer, value_.isRecurring)
    writer.name("payment_method")
    nullablePaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("variant")
    nullableVariantAdapter.toJson(writer, value_.variant)
    writer.name("replaced_by")
    nullableReplacedByAdapter.toJson(writer, value_.replacedBy)
    writer.name("discount")
    nullableDiscountAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }

  /**
   * 42 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionContract").append(')') }
}
