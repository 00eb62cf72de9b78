/*
 * Drives a TV-sized Robolectric screen against a stub server. The rule serves a one-block home
 * layout, and the test navigates the navigation host to it. It clicks the block's only item
 * through the catalog's view model, then works inside the dialog that click opens. The catalog and
 * the dialog are found again on each use through lambdas over fragment managers, because both
 * appear only after later looper work. Since the looper is paused, each navigation or click is
 * followed by idleUntil before anything is asserted.
 */
package com.obnomex.feature.catalog.presentation.tv

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import org.junit.Assert.assertEquals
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
import testing.goOnline
import testing.idleUntil
import testing.respondJson
import testing.showFragment

/**
 * An item clicked on the legacy catalog screen (inside the navigation host) opens its block as a layout overlay: the
 * TV destinations show ZalraTiaOverlayDialogFragment, which loads the cached one-block layout as an overlay and draws the
 * block with the overlay block factory (a Solo block's Jumbotron item as its description view); the item's action,
 * from inside the overlay, opens in the navigation host, and an item click inside the overlay closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class LayoutOverlayTest {

    /**
     * Each listed service gets its base URL pointed at the stub, and the compose layout flag is
     * "0". Only a path ending in /page/home/layout gets a body. That body is one "bffPaginated"
     * block "news" with the Solo and Jumbotron templates and a single item whose action targets
     * the page layout "news". Every other request gets a null body.
     */
    @get:Rule val services = ServedScope(
        *listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("layoutComposeEnabled" to "0"),
    ) { exchange ->
        val body = if (exchange.requestURI.path.endsWith("/page/home/layout")) """{"blocks":[{"type":"bffPaginated","id":"news",
            "content":{"theme":{"colorScheme":"dark"},"title":{"long":"news","short":"news"},"blockTemplateId":"Solo",
            "contentTemplateId":"Jumbotron","pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic",
            "itemContent":{"id":"news-1","title":"Evening news","description":"The day in twenty minutes","secondaryActions":[],
            "action":{"label":"Watch","target":{"type":"layout","value_layout":{"section":"main","type":"page","id":"news"}}},
            "actionLinks":[],"pictos":[]}}]}}],"entity":{"id":"home","type":"page","metadata":{"code":"home","title":"Accueil"}},
            "layout":{"id":"home","section":"main","theme":{},"title":"Accueil","branding":{}}}""" else null
        // Every request is answered through respondJson, including those whose body is null.
        exchange.respondJson(body)
    }

    @Test
    fun anItemsBlockOpensAsTheOverlayDialogAndAnItemClickInItClosesIt() {
        goOnline(RuntimeEnvironment.getApplication())
        val navigation = TargetNavigationFragment()
        val activity = showFragment(navigation)
        // The target main/page/home is the one whose layout request the stub answers with the news
        // block.
        navigation.navigate(NavigationRequest.DestinationRequest(LayoutDestination(Target.Layout("main", "page", "home"))))

        // The lambda returns null until the catalog fragment has been added to the host's child
        // fragments, so each call looks it up again.
        val catalog = { navigation.childFragmentManager.fragments.filterIsInstance<LegacyZalraTiaFragment>().firstOrNull() }
        // The safe call keeps the condition false while the catalog is not yet attached, so
        // idleUntil keeps running the paused looper until the state is Content.
        idleUntil { catalog()?.let { ViewModelProvider(it)[LegacyZalraTiaViewModel::class.java].viewState } is LegacyZalraTiaViewModel.ViewState.Content }
        val content = ViewModelProvider(catalog()!!)[LegacyZalraTiaViewModel::class.java].viewState as LegacyZalraTiaViewModel.ViewState.Content
        // single() fails unless the stub layout yields exactly one paged block, and later
        // single()!! likewise needs exactly one non-null item.
        val pagedBlock = content.pagedBlocks.single()
        // The click goes through the view model, not a view. The dialog it opens is then looked
        // for on the activity's fragment manager, not the host's.
        ViewModelProvider(catalog()!!)[LegacyZalraTiaViewModel::class.java]
            .onItemClick(pagedBlock, (pagedBlock.block as Block.LayoutBlock).content.items.single()!!)

        val overlay = { activity.supportFragmentManager.fragments.filterIsInstance<ZalraTiaOverlayDialogFragment>().firstOrNull() }
        // The item's title showing up in the dialog's views is the sign that the overlay layout
        // has loaded and been drawn.
        idleUntil { overlay()?.view?.let { "Evening news" in texts(it) } == true }
        val dialog = overlay()!!
        assertTrue(dialog.viewModel.layoutInfo!!.isOverlay)
        // Once the content is drawn, the animator must be showing its child at index 1.
        assertEquals(1, dialog.bindings!!.animator.displayedChild)
        // The message argument is the list of drawn texts, so a failure shows what was actually on
        // screen.
        assertTrue(texts(dialog.requireView()).toString(), texts(dialog.requireView()).containsAll(listOf("Evening news", "The day in twenty minutes")))

        // The dialog has its own view model, whose Content state again holds a single block.
        val overlayBlock = (dialog.viewModel.viewState as LegacyZalraTiaViewModel.ViewState.Content).pagedBlocks.single()
        // The item's own action, from inside the overlay, goes to the navigation host that opened it (its target fragment).
        dialog.viewModel.onBlockItemPrimaryActionClickListener(overlayBlock, (overlayBlock.block as Block.LayoutBlock).content.items.single()!!)
        // A back stack count of 1 on the host's child manager means the item's action target was
        // pushed there exactly once.
        idleUntil { navigation.childFragmentManager.backStackEntryCount == 1 }
        assertEquals(1, navigation.childFragmentManager.backStackEntryCount)

        dialog.viewModel.onItemClick(overlayBlock, overlayBlock.block.content.items.single()!!)
        // overlay() turns null only when no dialog of that type remains among the activity's
        // fragments.
        idleUntil { overlay() == null }
        assertNull(overlay())
    }

    /**
     * Collects every TextView's text depth-first in child order, hidden views included; views of
     * any other type add nothing. For example, a group holding a TextView "A" and a group with "B"
     * gives ["A", "B"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
