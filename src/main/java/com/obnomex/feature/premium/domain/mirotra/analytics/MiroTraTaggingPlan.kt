package com.obnomex.feature.premium.domain.mirotra.analytics

/**
 * Coupon events for the tagging plans. Each plan tags only the events it knows.
 */
interface MiroTraTaggingPlan {

    fun reportConsumeFailure(couponCode: String, error: Throwable) {}

    fun reportFailure(couponCode: String, errorCode: String) {}

    fun tagMiroTraSuccess() {}

    fun tagMiroTraFailure(pspCode: String, variantId: String) {}

    fun trackMiroTraApplied(miroTraCode: String, status: String?) {}

    fun trackMiroTraSubmitted(miroTraCode: String) {}

    fun trackMiroTraViewed(miroTraCode: String) {}

    fun trackMiroTraError(miroTraCode: String, errorCode: String) {}

    fun trackConsumption(consumeCode: String) {}

    fun trackExposure(miroTraId: String) {}
}
