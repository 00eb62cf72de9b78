package app.di3

import analytics.account.AccountTracker
import com.gigya.android.sdk.Gigya
import connectivity.ConnectivityChecker
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import form.domain.usecase.ListMapper
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.onMainLooper
import testing.openStartScope
import testing.signOut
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

    private fun submit(email: String, password: String) = onMainLooper(scope) {
        val fields = listOf(EmailInputField("e-mail", true, email), PasswordInputField("password", true, null, password))
        @Suppress("UNCHECKED_CAST")
        (scope.getInstance(ListMapper::class.java).map(fields) as Maybe<Any>).onErrorComplete().blockingGet()
    }

    @Test
    fun logInEventsGoToTheAccountPlansOnly() {
        val email = "${java.util.UUID.randomUUID()}@example.com"
        Gigya.getInstance().register(email, "s3cret-Pw", emptyMap(), object : GigyaLoginCallback<GigyaAccount>() {
            override fun onSuccess(account: GigyaAccount) {}
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
        signOut(scope)
        TrackingDispatcher.addTaggingPlan(accountPlan)
        TrackingDispatcher.addTaggingPlan(otherPlan)

        submit(email, "wrong-Pw")
        submit(email, "s3cret-Pw")

        assertEquals(listOf("trackSocialFailure EMAIL", "trackLoginSuccess EMAIL"), accountEvents.filter { it.startsWith("track") && it.endsWith("EMAIL") })
        assertEquals(emptyList<String>(), otherEvents)
    }
}
