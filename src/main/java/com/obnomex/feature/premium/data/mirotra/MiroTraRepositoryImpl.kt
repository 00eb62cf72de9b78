/*
 * Repository that passes coupon redemption and coupon lookup straight to MiroTraServer, with no
 * caching or mapping, so server exceptions reach callers unchanged.
 */
package com.obnomex.feature.premium.data.mirotra

import com.obnomex.feature.premium.domain.mirotra.MiroTraRepository
import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.obnomex.feature.premium.data.mirotra.api.MiroTraServer
import javax.inject.Inject

/**
 * Receives its MiroTraServer through constructor injection.
 */
class MiroTraRepositoryImpl @Inject constructor(
    private val server: MiroTraServer
) : MiroTraRepository {

    /**
     * The arguments are swapped: the server takes userId first, as its email argument, then the
     * coupon code.
     */
    override suspend fun consumeMiroTra(couponCode: String, userId: String): String =
        server.redeemCoupon(userId, couponCode)

    override suspend fun getCoupon(couponCode: String): MiroTra = server.fetchCoupon(couponCode)
}
