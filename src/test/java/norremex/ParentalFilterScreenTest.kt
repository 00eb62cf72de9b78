package norremex

import androidx.appcompat.widget.SwitchCompat
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.awaitValue
import testing.showFragment
import testing.idleUntil
import testing.signIn

/**
 * The parental filter screen: the parental filter target opens NorreMexFragment (TvAndroidLoadedAppDestinationProvider),
 * which shows the signed-in user's filter, read from the users server, on its switch; turning the switch off writes it, once.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ParentalFilterScreenTest {

    private val writes = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("usersBaseUrl") { exchange ->
        if (exchange.requestMethod == "POST") writes.add(exchange.requestBody.readBytes().decodeToString())
        val body = (if (exchange.requestMethod == "GET") """{"parental_filter":true}""" else "").toByteArray()
        exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    @Test
    fun theTargetShowsTheUsersFilterAndTheSwitchWritesIt() {
        signIn(scope)
        val fragment = appTargetFragment(scope, Target.App.AccountNorreMex("main")) as NorreMexFragment

        val activity = showFragment(fragment)
        val switch = fragment.views!!.extendedSwitch.findViewById<SwitchCompat>(com.obnomex.tornado.tv.molecule.R.id.switchView)
        idleUntil { fragment.views!!.switcher.displayedChild == 1 && switch.isChecked }
        assertEquals(1, fragment.views!!.switcher.displayedChild)
        assertTrue(switch.isChecked && switch.isEnabled)

        switch.performClick()
        idleUntil { writes.contains("parental_filter=false") && !fragment.viewModel.state.value.isChecked } // the state follows the answer
        assertTrue(writes.toString(), writes.contains("parental_filter=false"))
        assertEquals(false, fragment.viewModel.state.value.isChecked)
        // One click, one write: the switch set from the state (on showing, and after the answer) sends nothing.
        awaitValue(2) { writes.size.takeIf { it > 1 } }
        assertEquals(listOf("parental_filter=false"), writes.toList())
    }
}
