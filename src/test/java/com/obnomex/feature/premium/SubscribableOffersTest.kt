/*
 * Checks that GetSubscribableOffersUseCase keeps only the offers a user can take now, served by a
 * local server that answers paths ending in "/offers" with the current `offers` JSON. Each test
 * goes through `subscribable`, which sets that JSON and the premium config before it invokes the
 * use case for all offers.
 */
package com.obnomex.feature.premium

import app.premium.offers.NoOffers
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl

/**
 * The premium offers a user can take now, through GetSubscribableOffersUseCase and the premium server. On this
 * device Google Play services are missing, so only the coupon method is offered.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribableOffersTest {

    private val day = 86_400_000L
    private val now = System.currentTimeMillis()
    /**
     * Written by the test and read by the server's handler when it answers, so the handler sees
     * the latest value.
     */
    @Volatile private var offers = ""
    @get:Rule val services = ServedScope { exchange ->
        val body = offers.toByteArray()
        // Any other path gets 404 with the same body.
        exchange.sendResponseHeaders(if (exchange.requestURI.path.endsWith("/offers")) 200 else 404, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val server get() = services.server
    private val scope get() = services.scope

    /**
     * A null end prints as JSON null, which makes an open-ended offer; the one variant's only
     * method is the given psp.
     */
    private fun offer(code: String, start: Long, end: Long?, psp: String = "coupon") =
        """{"code":"$code","title":"$code","features":[],"publicationDateStart":$start,"publicationDateEnd":$end,
        |"variants":[{"id":"v-$code","store_code":"s","psps":[{"code":"$psp","product_id":null}],"recurring":true}]}""".trimMargin()

    private fun subscribable(vararg offer: String) = runBlocking {
        // Two offers give "[a,b]"; none gives "[]".
        offers = offer.joinToString(",", "[", "]")
        applyConfig(scope, mapOf("premiumBaseUrl" to server.baseUrl, "premiumCouponCodeStore" to "coupon", "inAppCodeStore" to "google"))
        scope.getInstance(GetSubscribableOffersUseCase::class.java).invoke(RequestedOffers.All)
    }

    @Test
    fun onlyOffersPublishedNowWithAMethodOfSubscribingAreKept() {
        // Kept: current (now within a day on each side) and open (no end). Dropped: expired (ended
        // a day ago), future (starts tomorrow) and storeOnly, whose only method is the "google"
        // store and not the coupon.
        val result = subscribable(
            offer("current", now - day, now + day),
            offer("open", now - day, null),
            offer("expired", now - 2 * day, now - day),
            offer("future", now + day, null),
            offer("storeOnly", now - day, null, psp = "google"),
        )

        assertEquals(listOf("current", "open"), result.offers.map { it.code })
        assertEquals(null, result.emptyReason)
    }

    @Test
    fun anOfferWithoutVariantsDoesNotLoseTheOthers() {
        // Its variants array is empty.
        val noVariants = """{"code":"empty","title":"empty","features":[],"publicationDateStart":${now - day},"publicationDateEnd":null,"variants":[]}"""

        assertEquals(listOf("current"), subscribable(noVariants, offer("current", now - day, null)).offers.map { it.code })
    }

    @Test
    fun noOfferLeftGivesTheNoOffersReason() {
        assertEquals(NoOffers, subscribable(offer("expired", now - 2 * day, now - day)).emptyReason)
    }
}
