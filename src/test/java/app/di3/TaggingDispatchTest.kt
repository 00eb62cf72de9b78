package app.di3

import analytics.account.AccountTracker
import connectivity.ConnectivityChecker
import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.openStartScope
import testing.PASSWORD
import testing.signedOutAccount
import testing.submitLoginFields
import toothpick.Toothpick

/**
 * Analytics events reach each tagging plan the app adds to TrackingDispatcher (Tealium, Firebase, SFR) by the
 * plan's type: here an account tagging plan, and a plan of another type, hear the e-mail log-in form.
 */
@RunWith(RobolectricTestRunner::class)
class TaggingDispatchTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())
    private val accountEvents = mutableListOf<String>()
    private val otherEvents = mutableListOf<String>()
    private val accountPlan = plan(AccountTracker::class.java, accountEvents)
    private val otherPlan = plan(ConnectivityChecker::class.java, otherEvents)

    /** A tagging plan of [type] that notes the name and method of each event it is given. */
    private fun plan(type: Class<*>, events: MutableList<String>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        events.add(method.name + (args?.filterIsInstance<AuthenticationMethod>()?.joinToString("") { " $it" } ?: ""))
        null
    }

    @After
    fun tearDown() {
        TrackingDispatcher.taggingPlans.removeIf { it === accountPlan || it === otherPlan }
        Toothpick.reset()
    }

    @Test
    fun logInEventsGoToTheAccountPlansOnly() {
        val email = signedOutAccount(scope)
        TrackingDispatcher.addTaggingPlan(accountPlan)
        TrackingDispatcher.addTaggingPlan(otherPlan)

        submitLoginFields(scope, email, "wrong-Pw")
        submitLoginFields(scope, email, PASSWORD)

        assertEquals(listOf("trackSocialFailure EMAIL", "trackLoginSuccess EMAIL"), accountEvents.filter { it.startsWith("track") && it.endsWith("EMAIL") })
        assertEquals(emptyList<String>(), otherEvents)
    }
}
