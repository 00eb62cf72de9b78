package com.obnomex.feature.newslettersubscription

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.di3.TrackingDispatcher
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.communication.presentation.tv.TvCommunicationsFragment
import com.obnomex.feature.form.domain.model.item.field.NewsletterToggleField
import com.obnomex.feature.newslettersubscription.data.repository.NewsletterValueFieldsRepository
import com.obnomex.feature.newslettersubscription.domain.exception.NotAuthenticatedException
import newsletter.NewsletterStore
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedScope
import testing.appTargetFragment
import testing.idleUntil
import testing.showFragment
import testing.signIn
import testing.signOut

/**
 * The newsletter fields of the account forms: filled from the user's subscriptions and sent back, on the users server. On
 * the newsletters screen (the settings' newsletters target) each switch is saved as it changes, and a failed save is told
 * to the tagging plan.
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterPreferencesTest {

    private val received = LinkedBlockingQueue<String>()
    /** The users server's answer to the writes. */
    @Volatile private var writeStatus = 204
    @get:Rule val services = ServedScope("usersBaseUrl", "devicesBaseUrl") { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        val body = """{"newsletters":[{"code":"main","subscribed":true},{"code":"commercial","subscribed":false}]}""".toByteArray()
        if (exchange.requestMethod == "GET") {
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        } else {
            exchange.sendResponseHeaders(writeStatus, -1)
        }
    }
    private val scope get() = services.scope
    // One per form, as the form data module makes it: its update queue listens from a background thread once made.
    private val repository = scope.getInstance(NewsletterValueFieldsRepository::class.java)

    // "No offers" shows the commercial newsletter inverted.
    private val news = NewsletterToggleField("News", false, null, null, null, false, false, listOf("main"))
    private val noOffers = NewsletterToggleField("No offers", false, null, null, null, true, false, listOf("commercial"))

    private fun outcome(completable: io.reactivex.rxjava3.core.Completable) = completable.toSingleDefault<Any>("done").onErrorReturn { it }.blockingGet()

    @Test
    fun fieldsShowTheSubscriptionsInvertedWhereAskedAndTheirValuesAreSentBack() {
        signIn(scope)

        repository.fillValueFields(arrayListOf(news, noOffers)).blockingAwait()
        assertEquals(true to true, news.value to noOffers.value)

        news.value = false
        repository.saveValueFields("settings", listOf(news, noOffers)).blockingAwait()
        val write = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("POST") }
        assertTrue(write, write.matches(Regex("""POST /platforms/[^/]+/users/[^/]+/newsletters """ +
            """\{"newsletters":\[\{"code":"main","subscribed":false},\{"code":"commercial","subscribed":false}]}""")))
    }

    @Test
    fun aSwitchOfTheNewslettersScreenIsSavedAsItChangesAndAFailedSaveIsTold() {
        signIn(scope)
        val fragment = appTargetFragment(scope, Target.App.AccountNewsletters("main")) as TvCommunicationsFragment
        showFragment(fragment)
        // The group's switch, then the main newsletter's and the commercial one's.
        val switches = { switches(fragment.view) }
        idleUntil { switches().size == 3 }
        val main = switches()[1]
        assertEquals(true, main.isChecked)

        // Each save's outcome is told to the newsletters' tagging plan.
        val outcomes = LinkedBlockingQueue<String>()
        val plan = Proxy.newProxyInstance(NewsletterStore::class.java.classLoader, arrayOf(NewsletterStore::class.java)) { _, method, args ->
            if (method.name == "onNewsletterToggled" || method.name == "onNewsletterToggleFailed") outcomes.add("${method.name} ${args[0]} ${args[1]}")
            null
        }
        TrackingDispatcher.addTaggingPlan(plan)
        try {
            main.performClick()
            val write = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("POST") }
            assertTrue(write, write.endsWith("""/newsletters {"newsletters":[{"code":"main","subscribed":false}]}"""))
            assertEquals("onNewsletterToggled main false", outcomes.poll(10, TimeUnit.SECONDS))

            // A save that the server refuses is told as failed.
            writeStatus = 500
            main.performClick()
            assertEquals("onNewsletterToggleFailed main true", outcomes.poll(10, TimeUnit.SECONDS))
        } finally {
            TrackingDispatcher.taggingPlans.removeIf { it === plan }
        }
    }

    private fun switches(view: View?): List<SwitchCompat> = when (view) {
        is SwitchCompat -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedOutNothingIsAskedOrSent() {
        signOut(scope)

        assertTrue(outcome(repository.fillValueFields(arrayListOf(news))) is NotAuthenticatedException)
        assertTrue(outcome(repository.saveValueFields("settings", listOf(news))) is NotAuthenticatedException)
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
