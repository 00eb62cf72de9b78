/*
 * Maps the data subscription contract to the domain model by position, so the argument order must
 * match the domain constructor; a missing replacement or discount stays null.
 */
package app.premium.mapping

import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract as DataContract
import com.obnomex.feature.premium.domain.subscription.model.Discount
import com.obnomex.feature.premium.domain.subscription.model.ReplacedBy
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionContract as ModelContract

fun DataContract.toDomain() =
    ModelContract(
        contractId, storeCode, variantId, startDate, endDate, dueDate,
        nextBillingDate, isRecurring, isActive,
        replacedBy?.let { ReplacedBy(it.offerName, it.contractId) },
        discount?.let { Discount(it.endDate, it.discount) },
    )
