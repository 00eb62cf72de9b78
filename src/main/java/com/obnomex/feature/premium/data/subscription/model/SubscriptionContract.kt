/*
 * Describes one subscription contract as Moshi reads it from JSON. Each @Json name maps a
 * snake_case key onto a property, and the four date fields pass through the DateInSeconds
 * qualifier. Non-null properties without defaults must be present in the JSON, while nullable ones
 * become null when their key is missing or holds JSON null. Payment details, a discount and the
 * contract that replaced this one live in nested types annotated for generated adapters.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.adapter.DateInSeconds
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionContract(
    @Json(name = "contract_id") val contractId: String,
    @Json(name = "store_code") val storeCode: String,
    @Json(name = "variant_id") val variantId: String,
    @DateInSeconds @Json(name = "start_date") val startDate: Long,
    @DateInSeconds @Json(name = "end_date") val endDate: Long?,
    @DateInSeconds @Json(name = "due_date") val dueDate: Long?,
    @DateInSeconds @Json(name = "next_billing_date") val nextBillingDate: Long?,
    @Json(name = "recurring") val isRecurring: Boolean,
    @Json(name = "payment_method") val paymentMethod: PaymentMethod?,
    @Json(name = "active") val isActive: Boolean,
    val variant: Offer.Variant?,
    @Json(name = "replaced_by") val replacedBy: ReplacedBy?,
    @Json(name = "discount") val discount: Discount?,
) {
    /**
     * The discount's end date is read from the camelCase key endDate, unlike the snake_case keys
     * of the contract itself.
     */
    @JsonClass(generateAdapter = true)
    data class Discount(
        @Json(name = "endDate") @DateInSeconds val endDate: Long,
        @Json(name = "discount") val discount: Float,
    )

    /**
     * Subclasses share no type field, so field-less ones such as CreditCard serialize to an empty
     * object and cannot be told apart by their JSON alone.
     */
    sealed class PaymentMethod {
        @JsonClass(generateAdapter = true) class CreditCard : PaymentMethod()
        @JsonClass(generateAdapter = true) class ApplePay : PaymentMethod()
        @JsonClass(generateAdapter = true) data class GooglePlay(
            @Json(name = "order_id") val orderId: String? = null,
            @Json(name = "purchase_token") val purchaseToken: String?,
            val psp: Offer.Variant.Psp?
        ) : PaymentMethod()
        @JsonClass(generateAdapter = true) class PayPal : PaymentMethod()
        @JsonClass(generateAdapter = true) class MiroTra : PaymentMethod()
        @JsonClass(generateAdapter = true) class AmazonStore : PaymentMethod()
        @JsonClass(generateAdapter = true) data class Partner(
            @Json(name = "partner_code") val partnerCode: String
        ) : PaymentMethod()

        @JsonClass(generateAdapter = true)
        class Unknown : PaymentMethod()
    }

    @JsonClass(generateAdapter = true)
    data class ReplacedBy(
        @Json(name = "offer") val offerName: String,
        @Json(name = "contract_id") val contractId: String
    )
}
