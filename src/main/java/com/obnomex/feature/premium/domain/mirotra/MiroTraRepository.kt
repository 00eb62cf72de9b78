package com.obnomex.feature.premium.domain.mirotra

import com.obnomex.feature.premium.domain.mirotra.model.MiroTra

/**
 * Coupon look-up and redemption for a user.
 */
interface MiroTraRepository {

    /**
     * Redeems the coupon for the user and returns the receipt the backend gives for it.
     */
    suspend fun consumeMiroTra(couponCode: String, userId: String): String

    suspend fun getCoupon(couponCode: String): MiroTra
}
