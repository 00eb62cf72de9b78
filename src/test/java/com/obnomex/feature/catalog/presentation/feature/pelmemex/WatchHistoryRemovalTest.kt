/*
 * Checks removal of an item from the watch history on a signed-in home screen, against one local
 * server that stands in for every base URL. removeFromHistory signs in, collects the layouts' side
 * effects and opens the item's context menu through HomeActivity.navigate. It then picks the
 * removal action through the menu's view model and presses the removal dialog's primary button.
 * The handler records each watch-history request and answers with the status field, so one test
 * sees a success and the other a 500. The shared JWT comes back from getJwt and is expected in the
 * Authorization header.
 */
package com.obnomex.feature.catalog.presentation.feature.pelmemex

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.layout.blocks.RemoveItemSideEffect
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.BlockTheme
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.ItemPagination
import com.obnomex.component.layout.domain.core.model.LayoutBlockContent
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.ContextualItemActionViewModel
import com.obnomex.component.layout.presentation.tv.ContextualItemActionEndSideDialogFragment
import com.obnomex.component.navigation.domain.ContextualItemActionDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.home.HomeActivity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import removecontent.ContextualRemoveContentDialog
import retrofit2.HttpException
import sideeffect.LayoutSideEffectContract
import testing.ServedScope
import testing.awaitValue
import testing.respondJson
import testing.signIn

/**
 * A signed-in user removes an item from the watch history on the home screen: the item's context menu offers the
 * removal, which asks in its own dialog; confirmed, the content goes to the watch-history server (with the account's
 * JWT) and the item leaves its block, then the dialog closes. A refused removal shows the error in the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class WatchHistoryRemovalTest {

    /**
     * Each entry is "method authorization body" for one watch-history request.
     */
    private val received = LinkedBlockingQueue<String>()
    @Volatile private var status = 204
    /**
     * Every listed key is served by this handler. Any path other than the two matched ones gets
     * respondJson(null).
     */
    @get:Rule val services = ServedScope(
        *listOf("pelmeMex", "jwt", "layout", "time", "users", "devices", "bookmark", "premium", "image", "profile", "customizer").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("gigyaSessionMaxAge" to "3600", "preferInstallationIdAsDeviceId" to "0", "layoutNavigationName" to "tv"),
    ) { exchange ->
        val path = exchange.requestURI.path
        when {
            path.endsWith("/getJwt") -> exchange.respondJson("""{"token":"$JWT"}""")
            path.endsWith("/watched_contents_visibility") -> {
                val body = exchange.requestBody.readBytes().decodeToString()
                received.add("${exchange.requestMethod} ${exchange.requestHeaders.getFirst("Authorization")} $body")
                // A length of -1 sends the status with no response body.
                exchange.sendResponseHeaders(status, -1)
            }
            else -> exchange.respondJson(null)
        }
    }
    private val scope get() = services.scope
    /**
     * The item has one action, whose target is the removal of content "c1". The block id "history"
     * is the one the expected side effect names.
     */
    private val target = Target.App.RemoveFromPelmeMex("main", Target.App.RemoveFromPelmeMex.Details("c1", "Film"))
    private val item = ClassicItem(null, listOf(Action("Remove from history", null, target, null)), null, "c1", emptyList(), null,
        emptyList(), null, null, null, "Film", null, null, null, null, null, null, null, null, null, emptyList(), emptyList())
    private val block = Block.LayoutBlock(null, "history", LayoutBlockContent(BlockTheme(null, null, null, null), null,
        BlockTemplateId.HorizontalList, listOf(item), ItemPagination(1, null, 1), "Card"), null)

    private lateinit var home: HomeActivity

    /**
     * Returns the first fragment of type T in the activity's fragment manager, or null while none
     * is added yet.
     */
    private inline fun <reified T> FragmentActivity.dialog(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Signs in, opens the item's context menu on the home screen, picks its removal and confirms it: the removal dialog,
     * the layouts' side effects meanwhile, and the watch-history server's request.
     */
    private fun removeFromHistory(): Triple<ContextualRemoveContentDialog, List<RemoveItemSideEffect>, String> {
        signIn(scope)
        val shown = CopyOnWriteArrayList<RemoveItemSideEffect>()
        // Subscribing before the activity starts means no side effect is missed. The list is
        // copy-on-write, so the test can read it while the subscription adds to it.
        scope.getInstance(LayoutSideEffectContract::class.java).sideEffectsView.subscribe { shown += it }
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.navigate(NavigationRequest.DestinationRequest(ContextualItemActionDestination(block, item)))
        val menu = awaitValue { home.dialog<ContextualItemActionEndSideDialogFragment>() }!!
        // The menu shows the item's one action as a compose button, whose click hands the action to the menu's view model.
        awaitValue { menu.viewHolder?.container?.takeIf { it.childCount == 1 } }!!
        // The action goes straight to the menu's view model instead of through the compose button.
        ViewModelProvider(menu)[ContextualItemActionViewModel::class.java].onActionClicked(item.secondaryActions.single()!!)
        // The dialog counts only once its view holder exists, because the click below needs its
        // primary button.
        val dialog = awaitValue { home.dialog<ContextualRemoveContentDialog>()?.takeIf { it.viewHolder != null } }!!
        dialog.viewHolder!!.primaryButton.performClick()
        // Returns the first watch-history request received after the confirmation.
        return Triple(dialog, shown, awaitValue { received.poll() }!!)
    }

    @Test
    fun theConfirmedRemovalHidesTheContentOnTheServerAndTheItemLeavesItsBlock() {
        val (_, shown, request) = removeFromHistory()

        assertEquals("""POST Bearer $JWT {"c1":true}""", request)
        assertEquals(listOf(RemoveItemSideEffect("history", item)), awaitValue { shown.takeIf { it.isNotEmpty() } })
        // awaitValue waits for a non-null value; takeIf keeps the value null until the dialog has
        // gone.
        assertEquals(true, awaitValue { home.dialog<ContextualRemoveContentDialog>().let { it == null }.takeIf { it } })
    }

    @Test
    fun aRefusedRemovalShowsTheErrorAndTheItemStays() {
        // Set before the flow starts, so the confirmation gets a 500.
        status = 500
        val (dialog, shown, _) = removeFromHistory()

        val state = awaitValue { dialog.viewModelLazy.value.state.value as? ContextualRemoveContentViewModel.ResultState.Error }
        assertTrue("$state", state?.t is HttpException)
        // The dialog shows its animator's first child and hides the secondary button.
        assertEquals(0, dialog.viewHolder!!.viewAnimator.displayedChild)
        assertEquals(android.view.View.GONE, dialog.viewHolder!!.secondaryButton.visibility)
        // No RemoveItemSideEffect was sent, so the item stays in its block.
        assertEquals(emptyList<RemoveItemSideEffect>(), shown)
    }

    private companion object {
        /** An unsigned JWT that expires in 2100. */
        val JWT = listOf("""{"alg":"none"}""", """{"exp":4102444800}""").joinToString(".", postfix = ".") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }
}
