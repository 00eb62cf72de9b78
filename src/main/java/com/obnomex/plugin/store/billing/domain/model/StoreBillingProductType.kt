package com.obnomex.plugin.store.billing.domain.model

/**
 * The kind of a store product: a subscription or a one-time item.
 */
enum class StoreBillingProductType {
    SUBSCRIPTION,
    ITEM,
}
