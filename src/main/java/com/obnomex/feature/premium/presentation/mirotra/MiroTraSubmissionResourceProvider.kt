package com.obnomex.feature.premium.presentation.mirotra

/**
 * Strings of the coupon submission screen. The bound implementation is read through its own type.
 */
interface MiroTraSubmissionResourceProvider {
    val c_submit_your_promo_code_title: String
    val c_submit_your_promo_code_subtitle: String
    val c_submit_your_promo_code_submit: String
}
