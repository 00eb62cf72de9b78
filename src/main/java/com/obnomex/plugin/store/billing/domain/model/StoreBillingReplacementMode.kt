package com.obnomex.plugin.store.billing.domain.model

/**
 * How a store subscription replaces the current one. The order matters: BillingManager maps each
 * entry to the store's replacement mode by its position.
 */
enum class StoreBillingReplacementMode {
    UNKNOWN_REPLACEMENT_MODE,
    WITH_TIME_PRORATION,
    CHARGE_FULL_PRICE,
    WITHOUT_PRORATION,
    DEFERRED,
}
