package com.obnomex.feature.premium.presentation.mirotra

/**
 * Strings of the coupon submission screen. The bound implementation is read through its own type.
 */
interface MiroTraSubmissionResourceProvider
