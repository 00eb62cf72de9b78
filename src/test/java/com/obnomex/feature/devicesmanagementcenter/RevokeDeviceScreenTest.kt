/*
 * Runs the flow end to end on a paused looper: a served devices page opens in
 * TargetNavigationFragment, the listed device's primary action is fired through the list's view
 * model, the Compose confirm button is found by its label and clicked, and the server log is
 * checked for the revoke PATCH and the home page's layout request. One handler answers every base
 * URL and records method, path and body, so the assertions read that log rather than app state.
 * idleUntil runs the paused looper until each awaited condition holds.
 */
package com.obnomex.feature.devicesmanagementcenter

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.catalog.presentation.tv.LegacyZalraTiaFragment
import com.obnomex.feature.devicesmanagementcenter.presentation.RevokeDeviceFragment
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.composeRoots
import testing.find
import testing.goOnline
import testing.idleUntil
import testing.respondJson
import testing.showFragment

/**
 * A user over the device limit: a listed device's action (a device lock naming it) opens the confirmation for that
 * device; its confirm button revokes the device on the devices server and the lock's original target opens in place
 * of the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class RevokeDeviceScreenTest {

    /**
     * Each entry is "METHOD path body"; the body is read here once, as the stream can only be
     * consumed once.
     */
    private val received = LinkedBlockingQueue<String>()
    /**
     * Points each listed base URL key at this server; with layoutComposeEnabled set to "0" the
     * test then waits for the legacy list fragment.
     */
    @get:Rule val services = ServedScope(
        *listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("layoutComposeEnabled" to "0"),
    ) { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        when {
            // 204 with length -1 sends no body, which is all the revoke call needs.
            exchange.requestURI.path.endsWith("/devices/toRevoke") -> exchange.sendResponseHeaders(204, -1)
            // The devices page: one block with one item, whose action is a deleteDevice lock
            // naming dev-9 and carrying its original target, the home page layout; every other
            // path gets an empty JSON answer, as only the request itself is checked.
            exchange.requestURI.path.endsWith("/page/devices/layout") -> exchange.respondJson("""{"blocks":[{"type":"bffPaginated","id":"devices",
                "content":{"theme":{"colorScheme":"dark"},"title":{"long":"Your devices","short":"Devices"},"blockTemplateId":"Solo",
                "contentTemplateId":"Jumbotron","pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic",
                "itemContent":{"id":"dev-9","title":"Living room TV","description":"Last used yesterday","secondaryActions":[],
                "action":{"label":"Remove","target":{"type":"lock","value_lock":{"reason":"deleteDevice",
                "reasonAttributes":{"deviceId":"dev-9","deviceName":"Living room TV"},
                "originalTarget":{"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}}}}},
                "actionLinks":[],"pictos":[]}}]}}],"entity":{"id":"devices","type":"page","metadata":{"code":"devices","title":"Devices"}},
                "layout":{"id":"devices","section":"main","theme":{},"title":"Devices","branding":{}}}""")
            else -> exchange.respondJson(null)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aListedDeviceIsRevokedFromItsConfirmationAndTheLockedTargetOpens() {
        // Marks the device online before any layout is asked for.
        goOnline(RuntimeEnvironment.getApplication())
        val navigation = TargetNavigationFragment()
        showFragment(navigation)
        navigation.navigate(NavigationRequest.DestinationRequest(LayoutDestination(Target.Layout("main", "page", "devices"))))

        // A lambda so each call looks the fragment up again, since fragments are added as the
        // looper runs.
        val list = { navigation.childFragmentManager.fragments.filterIsInstance<LegacyZalraTiaFragment>().firstOrNull() }
        val viewModel = { ViewModelProvider(list()!!)[LegacyZalraTiaViewModel::class.java] }
        // viewModel() needs the fragment, so the null check must come first in this condition.
        idleUntil { list() != null && viewModel().viewState is LegacyZalraTiaViewModel.ViewState.Content }
        val pagedBlock = (viewModel().viewState as LegacyZalraTiaViewModel.ViewState.Content).pagedBlocks.single()
        // Fires the single item's primary action as a click would, which should open the
        // confirmation for dev-9.
        viewModel().onBlockItemPrimaryActionClickListener(pagedBlock, (pagedBlock.block as Block.LayoutBlock).content.items.single()!!)

        // The confirmation's confirm button.
        val confirmation = { navigation.childFragmentManager.fragments.filterIsInstance<RevokeDeviceFragment>().firstOrNull() }
        // The confirm button is the node whose text equals this string and which has a click
        // action.
        val label = RuntimeEnvironment.getApplication().getString(com.obnomex.shared.tv.R.string.form_step_handler_label)
        var confirm: SemanticsNode? = null
        idleUntil {
            // While the confirmation is not yet shown its view is null and no root is found;
            // measureAndLayoutForTest brings the semantics tree up to date under the paused
            // looper.
            confirm = composeRoots(confirmation()?.view).firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                find(root.semanticsOwner.rootSemanticsNode) { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && SemanticsActions.OnClick in node.config
                }
            }
            confirm != null
        }
        // Calls the node's click action directly, with no touch event.
        confirm!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Skips the GETs until the first PATCH; a 5-second poll that times out returns null, which
        // ends the sequence and makes first throw.
        val revoke = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("PATCH") }
        // Two path segments come before /devices/toRevoke; the body names the device.
        assertTrue(revoke, revoke.matches(Regex("""PATCH /[^/]+/[^/]+/devices/toRevoke \{"deviceId":"dev-9"\}""")))
        // The locked target (the home page) opens in place of the confirmation.
        idleUntil { confirmation() == null && received.any { it.contains("/page/home/layout") } }
        assertNull(confirmation())
        assertTrue(received.toString(), received.any { it.contains("/page/home/layout") })
    }
}
