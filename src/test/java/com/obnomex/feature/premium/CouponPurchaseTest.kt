package com.obnomex.feature.premium

import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.HasRetrievableInAppPurchasesUseCase
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import testing.signIn
import testing.signOut
import toothpick.Toothpick

/**
 * Taking a premium offer on this device: the Play store (its stand-in) holds no purchase to restore, so
 * the offer is taken with a coupon, checked through CheckReceiptUseCase against the coupon server for the
 * signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class CouponPurchaseTest {

    private val received = LinkedBlockingQueue<String>()
    @Volatile private var couponStatus = 200
    private val server = localServer { exchange ->
        val path = exchange.requestURI.path
        val (status, body) = if (path.endsWith("/offers")) 200 to """[{"code":"max","title":"Max","features":[],"publicationDateStart":0,
            |"publicationDateEnd":null,"variants":[{"id":"v-max","store_code":"s","psps":[{"code":"coupon","product_id":null}],"recurring":true}]}]""".trimMargin()
        else couponStatus to "ok".also { received.add("${exchange.requestMethod} $path ${exchange.requestBody.readBytes().decodeToString()}") }
        exchange.sendResponseHeaders(status, body.length.toLong())
        exchange.responseBody.write(body.toByteArray())
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication()).also {
        applyConfig(it, mapOf("premiumBaseUrl" to server.baseUrl, "couponBaseUrl" to server.baseUrl, "premiumCouponCodeStore" to "coupon", "inAppCodeStore" to "google"))
    }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    private fun takeWithCoupon(code: String, status: Int = 200): Throwable? = runBlocking {
        couponStatus = status
        val offer = scope.getInstance(GetSubscribableOffersUseCase::class.java).invoke(RequestedOffers.All).offers.single()
        runCatching {
            scope.getInstance(CheckReceiptUseCase::class.java).invoke(offer, "coupon", offer.variantId, CheckReceiptUseCase.CheckReceiptResult.MiroTra(code))
        }.exceptionOrNull()
    }

    @Test
    fun signedInUsersCouponIsRedeemedForThemAndARefusedOneFailsTheCheck() {
        assertEquals(false, scope.getInstance(HasRetrievableInAppPurchasesUseCase::class.java).invoke().blockingGet())
        signIn(scope)

        assertNull(takeWithCoupon("GIFT-1"))
        // The sign-in also reads the user's subscriptions: the coupon's request is the POST.
        val request = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("POST") }
        assertTrue(request, request.matches(Regex("POST /customers/[^/]+/platforms/[^/]+/users/[^/]+/coupons code=GIFT-1")))
        assertTrue(takeWithCoupon("USED-1", status = 409) is CheckReceiptException)
    }

    @Test
    fun couponOfAUserNotSignedInIsRefusedWithoutAsking() {
        signOut(scope)

        assertTrue(takeWithCoupon("GIFT-1") is CheckReceiptException)
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
