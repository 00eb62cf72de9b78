/*
 * Tests the consents repository and the value fields repository against a stub users server. The
 * handler records each request as "METHOD path body" and answers from body: 500 when it is null,
 * 204 for a POST, otherwise 200 with the body. Each test sets body before calling, then idles the
 * main looper for up to ten seconds until the test observer holds a value. The received queue then
 * shows what was sent.
 */
package com.obnomex.feature.consent

import app.consent4.AccountConsents
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl
import com.obnomex.feature.consent.account.data.repository.IxviZoValueFieldsRepository
import com.obnomex.feature.consent.account.domain.error.IxviZoUpdateError
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.common.model.ConsentDetails.Form
import com.obnomex.feature.consent.common.model.ConsentDetails.Type
import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoToggleField
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.ServedScope
import testing.signIn

/** The account consents (IxviZo): the user's consents from the users server, merged with the consent types the app knows, and the form toggles saved back. */
@RunWith(RobolectricTestRunner::class)
class AccountConsentsTest {

    /**
     * A null body makes the server fail every request, POSTs included. It is volatile because the
     * server thread reads it.
     */
    @Volatile private var body: String? = null
    /**
     * A GET has an empty body part, which is why the request patterns end with a space.
     */
    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("usersBaseUrl") { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        val bytes = body?.toByteArray()
        // The null check comes first, so a POST fails too once body is null.
        when {
            bytes == null -> exchange.sendResponseHeaders(500, -1)
            exchange.requestMethod == "POST" -> exchange.sendResponseHeaders(204, -1)
            else -> exchange.sendResponseHeaders(200, bytes.size.toLong()).also { exchange.responseBody.write(bytes) }
        }
    }
    private val scope get() = services.scope

    /**
     * Observes the consents of user "u-1" through the implementation class. single() throws unless
     * exactly one value arrived before the deadline.
     */
    private fun consents(): List<ConsentDetails> {
        val observer = (scope.getInstance(IxviZoRepository::class.java) as IxviZoRepositoryImpl).observeIxviZo("u-1").test()
        val until = System.currentTimeMillis() + 10_000 // the answer comes back on the main thread
        while (observer.values().isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        return (observer.values().single() as AccountConsents).consents
    }

    @Test
    fun theUsersAnswerOverridesTheDefaultsOfTheKnownTypesOnly() {
        // Only adTargeting is a known type here. It comes back as false and EXPLICIT, while
        // analytics and somethingNew appear nowhere in the result. The other three known types
        // keep their defaults with form NOT_SET.
        body = """{"adTargeting":{"consent":false,"form":"explicit"},"analytics":{"consent":true},"somethingNew":{"consent":true}}"""

        assertEquals(listOf(
            ConsentDetails(Type.AD_TARGETING, false, Form.EXPLICIT),
            ConsentDetails(Type.AD_TARGETING_DATA_SHARING, false, Form.NOT_SET),
            ConsentDetails(Type.PERSONALIZATION, true, Form.NOT_SET),
            ConsentDetails(Type.PERSONALIZED_COMMUNICATION, true, Form.NOT_SET),
        ), consents())
        // The first recorded request is the GET, with nothing after the path but the space.
        val request = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(request, request.matches(Regex("GET /platforms/[^/]+/users/u-1/consents ")))
    }

    private fun toggle(type: FormConsentType, value: Boolean, invert: Boolean = false) =
        IxviZoToggleField("t", false, null, true, invert, type, value, null, null)

    /**
     * Success becomes the value "saved", and an error is returned as the value itself, so both
     * outcomes can be compared.
     */
    private fun save(fields: List<IxviZoToggleField>): Any {
        val observer = scope.getInstance(IxviZoValueFieldsRepository::class.java).saveValueFields("settings", fields)
            .toSingleDefault<Any>("saved").onErrorReturn { it }.test()
        val until = System.currentTimeMillis() + 10_000 // the outcome comes back on the main thread
        while (observer.values().isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        return observer.values().single()
    }

    @Test
    fun savedTogglesAreSentAsExplicitConsentsAndARefusalIsAnUpdateError() {
        signIn(scope)
        body = "{}"
        // Worked example: AD_TARGETING with value false is sent as "consent":false.
        // PERSONALIZATION with value true and invert is also sent as "consent":false. Both get
        // "form":"explicit".
        val fields = listOf(toggle(FormConsentType.AD_TARGETING, false), toggle(FormConsentType.PERSONALIZATION, true, invert = true))

        assertEquals("saved", save(fields))
        // Skips requests until the first POST, such as any made by signIn. If the queue stays
        // empty for 5 seconds, poll returns null, the sequence ends and first throws.
        val write = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("POST") }
        assertTrue(write, write.matches(Regex("""POST /platforms/[^/]+/users/[^/]+/consents """ +
            """\{"adTargeting":\{"consent":false,"form":"explicit"},"personalization":\{"consent":false,"form":"explicit"}}""")))

        // With body null the POST gets a 500, which the save reports as an IxviZoUpdateError.
        body = null
        assertTrue(save(fields) is IxviZoUpdateError)
    }

    @Test
    fun aFailedFetchGivesTheDefaultsAsImplicitConsents() {
        // body is never set here, so the GET fails with 500. The defaults come back as true,
        // false, true, true, each with form IMPLICIT, not the NOT_SET seen after a successful
        // fetch.
        assertEquals(listOf(true, false, true, true).map { it to Form.IMPLICIT }, consents().map { it.consent to it.form })
    }
}
