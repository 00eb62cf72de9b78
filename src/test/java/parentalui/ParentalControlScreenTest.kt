/*
 * Drives the parental control target against a loopback server that answers the restriction and
 * content rating paths. The test waits for the view model's content state and checks its message
 * against the age string for 12. It then searches the fragment's compose semantics for that
 * message and for a clickable button node, and clicks it. A finishing activity shows that the
 * screen closed.
 */
package parentalui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.parentalcontrol.presentation.ParentalControlViewModel.UiState
import com.obnomex.feature.parentalcontrol.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.idleUntil
import testing.showFragment
import testing.signIn
import testing.composeRoots
import testing.find

/**
 * The parental control screen: the account's parental control target opens ParentalCodeFragment, which shows the
 * signed-in user's restriction (its maximum rating's code, from the parental control server, matched in the content
 * ratings) as the age message, which holds the age limit; its button closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ParentalControlScreenTest {

    @get:Rule val services = ServedScope("parentalControlBaseUrl", "middlewareBaseUrl", config = mapOf("domainNameWebSite" to "example.test")) { exchange ->
        val path = exchange.requestURI.path
        val body = when {
            // The restriction names code CSA_12, which the ratings list gives age 12; that 12 is
            // the value the expected message is formatted with.
            path.endsWith("/parentalRestriction") -> """{"max_csa_id":"3","maxCsaCode":"CSA_12"}"""
            path.endsWith("/csas") -> """[{"id":1,"sort_index":1,"code":"CSA_10","label":"-10","age":10},""" +
                """{"id":3,"sort_index":3,"code":"CSA_12","label":"-12","age":12}]"""
            else -> ""
        }.toByteArray()
        // Any other path gets an empty body, answered as 404 with length -1, which sends no body.
        exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
        exchange.close()
    }
    private val scope get() = services.scope

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theTargetShowsTheUsersRestrictionAndTheButtonCloses() {
        signIn(scope)
        val fragment = appTargetFragment(scope, Target.App.AccountParentalControl("main")) as ParentalCodeFragment
        val activity = showFragment(fragment)

        // The view model loads off the main thread, so the looper keeps running until a content
        // state appears.
        idleUntil { fragment.viewModel.uiState.value is UiState.Content }
        // A content state other than Standard fails here with a cast error.
        val state = fragment.viewModel.uiState.value as UiState.Content.Standard
        val message = String.format(activity.getString(R.string.parent_control_info_age), 12)
        assertEquals(message, state.message)
        assertTrue(message, message.contains("12"))

        var button: SemanticsNode? = null
        idleUntil {
            // Nothing draws under Robolectric, so each compose root is measured and laid out on
            // every pass before its semantics are read.
            val roots = composeRoots(fragment.requireView()).onEach { it.measureAndLayoutForTest() }
            val shown = roots.any { root -> find(root.semanticsOwner.rootSemanticsNode) { it.texts().contains(message) } != null }
            button = roots.firstNotNullOfOrNull { root ->
                find(root.semanticsOwner.rootSemanticsNode) {
                    // The button is the node whose texts hold the lambda description and that also
                    // carries a click action.
                    it.texts().contains(activity.getString(R.string.compose_lambda_description)) && it.config.contains(SemanticsActions.OnClick)
                }
            }
            shown && button != null
        }
        // Runs the node's click action directly, in place of a press.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
