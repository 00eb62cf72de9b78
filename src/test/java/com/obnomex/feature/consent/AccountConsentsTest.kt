package com.obnomex.feature.consent

import app.consent4.AccountConsents
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.common.model.ConsentDetails.Form
import com.obnomex.feature.consent.common.model.ConsentDetails.Type
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/** The account consents (IxviZo): the user's consents from the users server, merged with the consent types the app knows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountConsentsTest {

    @Volatile private var body: String? = null
    private val received = LinkedBlockingQueue<String>()
    private val server = localServer { exchange ->
        received.add(exchange.requestURI.path)
        val bytes = body?.toByteArray()
        exchange.sendResponseHeaders(if (bytes == null) 500 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("usersBaseUrl" to server.baseUrl)) }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    private fun consents(): List<ConsentDetails> {
        val observer = (scope.getInstance(IxviZoRepository::class.java) as IxviZoRepositoryImpl).observeIxviZo("u-1").test()
        val until = System.currentTimeMillis() + 10_000 // the answer comes back on the main thread
        while (observer.values().isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        return (observer.values().single() as AccountConsents).consents
    }

    @Test
    fun theUsersAnswerOverridesTheDefaultsOfTheKnownTypesOnly() {
        body = """{"adTargeting":{"consent":false,"form":"explicit"},"analytics":{"consent":true},"somethingNew":{"consent":true}}"""

        assertEquals(listOf(
            ConsentDetails(Type.AD_TARGETING, false, Form.EXPLICIT),
            ConsentDetails(Type.AD_TARGETING_DATA_SHARING, false, Form.NOT_SET),
            ConsentDetails(Type.PERSONALIZATION, true, Form.NOT_SET),
            ConsentDetails(Type.PERSONALIZED_COMMUNICATION, true, Form.NOT_SET),
        ), consents())
        val path = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(path, path.matches(Regex("/platforms/[^/]+/users/u-1/consents")))
    }

    @Test
    fun aFailedFetchGivesTheDefaultsAsImplicitConsents() {
        assertEquals(listOf(true, false, true, true).map { it to Form.IMPLICIT }, consents().map { it.consent to it.form })
    }
}
