package com.obnomex.feature.consent

import com.obnomex.feature.splash.domain.usecase.tasks.MandatorilyExplicitIxviZoTask
import com.obnomex.feature.splash.domain.usecase.tasks.TaskResultPayload
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.ServedScope
import testing.signIn
import testing.signOut

/**
 * The splash's mandatory explicit consent: with partners consent on, a signed-in user whose partners data sharing
 * consent (off by default) was never answered is asked for it.
 */
@RunWith(RobolectricTestRunner::class)
class ExplicitConsentTaskTest {

    @Volatile private var consents = "{}"
    @get:Rule val services = ServedScope("usersBaseUrl", config = mapOf("partnersConsent" to "1")) { exchange ->
        val bytes = consents.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
    private val scope get() = services.scope

    private fun asks(): Boolean? {
        val observer = scope.getInstance(MandatorilyExplicitIxviZoTask::class.java).execute().test()
        val until = System.currentTimeMillis() + 10_000 // the consents come back on the main thread
        while (observer.values().isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        return (observer.values().single().payload as TaskResultPayload.MandatorilyExplicitIxviZo).shouldAskMandatorilyExplicitIxviZo
    }

    @Test
    fun anUnansweredPartnersConsentIsAskedFor() {
        signIn(scope)
        assertEquals(true, asks())
    }

    // The consents are read once a test: the permanent cache keeps the first answer it stored.
    @Test
    fun anAnsweredConsentOrASignedOutUserIsNotAskedFor() {
        signOut(scope)
        assertEquals(false, asks())

        consents = """{"adTargetingDataSharing":{"consent":false,"form":"explicit"}}"""
        signIn(scope)
        assertEquals(false, asks())
    }
}
