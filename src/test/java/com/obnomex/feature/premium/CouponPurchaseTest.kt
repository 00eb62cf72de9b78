/*
 * Drives the premium offer and coupon-check use cases from the ServedScope's DI scope against a
 * local server. The /offers path returns one offer whose only psp is coupon; every other request
 * is recorded as method, path and body, and is answered with couponStatus. Each test sets the
 * sign-in state, then takeWithCoupon fetches the single offer and runs CheckReceiptUseCase with a
 * coupon code, returning any error it throws.
 */
package com.obnomex.feature.premium

import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.HasRetrievableInAppPurchasesUseCase
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedScope
import testing.signIn
import testing.signOut

/**
 * Taking a premium offer on this device: the Play store (its stand-in) holds no purchase to restore, so
 * the offer is taken with a coupon, checked through CheckReceiptUseCase against the coupon server for the
 * signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class CouponPurchaseTest {

    private val received = LinkedBlockingQueue<String>()
    /**
     * Volatile because the test thread writes it and the server's handler thread reads it.
     */
    @Volatile private var couponStatus = 200
    @get:Rule val services = ServedScope("premiumBaseUrl", "couponBaseUrl", config = mapOf("premiumCouponCodeStore" to "coupon", "inAppCodeStore" to "google")) { exchange ->
        val path = exchange.requestURI.path
        // Only requests other than the offer list are recorded, with the full request body, so a
        // coupon check appears as, for example, "POST <path> code=USED-1".
        val (status, body) = if (path.endsWith("/offers")) 200 to """[{"code":"max","title":"Max","features":[],"publicationDateStart":0,
            |"publicationDateEnd":null,"variants":[{"id":"v-max","store_code":"s","psps":[{"code":"coupon","product_id":null}],"recurring":true}]}]""".trimMargin()
        else couponStatus to "ok".also { received.add("${exchange.requestMethod} $path ${exchange.requestBody.readBytes().decodeToString()}") }
        // The length is the character count, which equals the byte count here because both bodies
        // are ASCII.
        exchange.sendResponseHeaders(status, body.length.toLong())
        exchange.responseBody.write(body.toByteArray())
    }
    private val scope get() = services.scope

    /**
     * Returns null when the check succeeds.
     */
    private fun takeWithCoupon(code: String, status: Int = 200): Throwable? = runBlocking {
        couponStatus = status
        // single() fails the test unless exactly one offer is subscribable.
        val offer = scope.getInstance(GetSubscribableOffersUseCase::class.java).invoke(RequestedOffers.All).offers.single()
        runCatching {
            scope.getInstance(CheckReceiptUseCase::class.java).invoke(offer, "coupon", offer.variantId, CheckReceiptUseCase.CheckReceiptResult.MiroTra(code))
        }.exceptionOrNull()
    }

    /** A signed-in user's coupon that the coupon server refuses fails the check (the redeemed one: OffersScreenTest's coupon case). */
    @Test
    fun signedInUsersRefusedCouponFailsTheCheck() {
        assertEquals(false, scope.getInstance(HasRetrievableInAppPurchasesUseCase::class.java).invoke().blockingGet())
        signIn(scope)

        // A 409 from the coupon server makes the check throw CheckReceiptException.
        assertTrue(takeWithCoupon("USED-1", status = 409) is CheckReceiptException)
        assertTrue("$received", received.any { it.startsWith("POST ") && it.endsWith(" code=USED-1") })
    }

    @Test
    fun couponOfAUserNotSignedInIsRefusedWithoutAsking() {
        signOut(scope)

        assertTrue(takeWithCoupon("GIFT-1") is CheckReceiptException)
        // Offer requests are never recorded, so an empty queue after one second means the check
        // failed without reaching the coupon server.
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
