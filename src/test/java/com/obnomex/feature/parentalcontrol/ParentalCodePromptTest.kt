package com.obnomex.feature.parentalcontrol

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.navigation3.DialogFragmentDestination
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.CheckParentalCodeDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.parentalcontrol.presentation.tv.ParentalCodePromptFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.idleUntil
import testing.signIn

/**
 * The parental code prompt: a parental code lock's destination opens ParentalCodePromptFragment, which sends the code
 * entered to the parental control server; a wrong code shows the wrong-PIN message, the right one opens the locked target.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ParentalCodePromptTest {

    class NavigatorActivity : FragmentActivity(), Navigator {
        val requests = mutableListOf<NavigationRequest>()
        override fun navigate(navigationRequest: NavigationRequest) {
            requests += navigationRequest
        }
    }

    @Volatile private var status = 400
    @get:Rule val services = ServedScope("parentalControlBaseUrl", config = mapOf("domainNameWebSite" to "example.test")) { exchange ->
        exchange.requestBody.readBytes()
        exchange.sendResponseHeaders(status, -1)
    }
    private val scope get() = services.scope

    @Test
    fun wrongCodeShowsTheErrorAndTheRightOneOpensTheLockedTarget() {
        signIn(scope)
        val locked = Target.Layout("main", "audio", "42")
        val destination = scope.getInstance(TvAndroidDestinationFactory::class.java).resolveDestination(
            RuntimeEnvironment.getApplication(), CheckParentalCodeDestination(locked), false,
        )
        val fragment = (destination as DialogFragmentDestination).fragment as ParentalCodePromptFragment

        val activity = Robolectric.buildActivity(NavigatorActivity::class.java)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        fragment.show(activity.supportFragmentManager, "prompt")
        shadowOf(Looper.getMainLooper()).idle()

        val views = fragment.views!!
        views.codeView.callback!!.onValueSubmitted("0000")
        idleUntil { views.messageView.text.isNotEmpty() }
        assertTrue(views.messageView.text.startsWith(activity.getString(com.obnomex.feature.parentalcontrol.presentation.R.string.f_wrong_pin_error)))
        assertEquals(emptyList<NavigationRequest>(), activity.requests)

        status = 204
        views.codeView.callback!!.onValueSubmitted("1234")
        idleUntil { activity.requests.isNotEmpty() }
        assertEquals(listOf(NavigationRequest.TargetRequest(locked)), activity.requests)
        idleUntil { !fragment.isAdded }
        assertTrue(!fragment.isAdded)
    }
}
