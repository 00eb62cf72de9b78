package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelProvider
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.StateDelta.BookmarkUpdate
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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
 * The bookmark button among an item's buttons on a layout page (the legacy catalog screen in the navigation host):
 * pressing it sends the bookmark request through the TV bookmark use case, and the page's state tells the item's
 * button its new state; pressing it again removes the bookmark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class LayoutBookmarkTest {

    private val bookmarks = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope(
        *listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("layoutComposeEnabled" to "0"),
    ) { exchange ->
        val path = exchange.requestURI.path
        if (path.endsWith("/bookmark")) {
            bookmarks.add("${exchange.requestMethod} ${exchange.requestBody.readBytes().decodeToString()}")
            exchange.sendResponseHeaders(204, -1)
            return@ServedScope
        }
        val body = if (path.endsWith("/video/v-1/layout")) """{"blocks":[{"type":"bffPaginated","id":"hero",
            "content":{"theme":{"colorScheme":"dark"},"title":{"long":"hero","short":"hero"},"blockTemplateId":"Solo",
            "contentTemplateId":"Jumbotron","pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic",
            "itemContent":{"id":"v-1","title":"Film","secondaryActions":[{"label":"My list","target":{"type":"app","value_app":
            {"reference":"bookmark","section":"main","details":{"id":"v-1","title":"Film","type":"video","state":false}}}}],
            "action":{"label":"Watch","target":{"type":"layout","value_layout":{"section":"main","type":"video","id":"v-1"}}},
            "actionLinks":[],"pictos":[]}}]}}],"entity":{"id":"v-1","type":"video","metadata":{"code":"v-1","title":"Film"}},
            "layout":{"id":"v-1","section":"main","theme":{},"title":"Film","branding":{}}}""" else null
        exchange.respondJson(body)
    }

    @Test
    fun theItemsBookmarkButtonAddsAndRemovesTheBookmark() {
        goOnline(RuntimeEnvironment.getApplication())
        val navigation = TargetNavigationFragment()
        showFragment(navigation)
        navigation.navigate(NavigationRequest.DestinationRequest(LayoutDestination(Target.Layout("main", "video", "v-1"))))
        val viewModel = {
            navigation.childFragmentManager.fragments.filterIsInstance<LegacyZalraTiaFragment>().firstOrNull()
                ?.let { ViewModelProvider(it)[LegacyZalraTiaViewModel::class.java] }
        }
        // The block's item, among those its layout came with or its paged list loaded.
        val findItem = {
            (viewModel()?.viewState as? LegacyZalraTiaViewModel.ViewState.Content)?.pagedBlocks?.singleOrNull()?.let { block ->
                (block.block as Block.LayoutBlock).content.items.firstOrNull() ?: block.pagedItems?.snapshot()?.firstOrNull { it != null } as Item?
            }
        }
        idleUntil { findItem() != null }
        assertTrue("${viewModel()?.viewState}", findItem() != null)
        val pagedBlock = (viewModel()!!.viewState as LegacyZalraTiaViewModel.ViewState.Content).pagedBlocks.single()
        val item = findItem()!!

        viewModel()!!.onItemIconActionClick(pagedBlock, item, 0)
        assertEquals("""PUT {"entityId":"v-1","entityType":"video","subscribed":true}""", bookmarks.poll(5, TimeUnit.SECONDS))
        val delta = { (viewModel()!!.viewState as LegacyZalraTiaViewModel.ViewState.Content).stateDelta as? BookmarkUpdate }
        idleUntil { delta()?.state == true }
        assertEquals(0 to true, delta()?.let { it.actionIndex to it.state })

        viewModel()!!.onItemIconActionClick(pagedBlock, item, 0)
        assertEquals("""PUT {"entityId":"v-1","entityType":"video","subscribed":false}""", bookmarks.poll(5, TimeUnit.SECONDS))
        idleUntil { delta()?.state == false }
        assertEquals(0 to false, delta()?.let { it.actionIndex to it.state })
    }
}
