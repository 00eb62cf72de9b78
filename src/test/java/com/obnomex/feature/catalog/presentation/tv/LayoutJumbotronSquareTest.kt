/*
 * Loads an item page whose one block uses the JumbotronSquare template on the view-based layout
 * screen. It checks that the JumbotronSquareView shows the item's description, its primary action
 * and its bookmark action. It then checks that the remote's centre key opens the item's target.
 * Every path the local server receives is recorded, so opening the target shows up as a request
 * for the reef page's layout. The view is searched among all views under the navigation fragment
 * each time it is read.
 */
package com.obnomex.feature.catalog.presentation.tv

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.tornado2.ActionItem
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronSquareView
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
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
 * An item page's JumbotronSquare on the view (legacy) layout screen: the template binder's calls reach its view, which
 * shows the item's description, its primary action and its bookmark action; the remote's centre key on the first button
 * opens the item's action target.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class LayoutJumbotronSquareTest {

    /**
     * Holds every request path in order of arrival, including the first layout load.
     */
    private val requests = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope(
        *listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("layoutComposeEnabled" to "0"),
    ) { exchange ->
        val path = exchange.requestURI.path
        // Recorded before answering, so the test sees a request even if the answer is null.
        requests.add(path)
        // Only the "film" page has a body. Its item has description text, an "Open" action to the
        // page "reef" and a bookmark action whose state starts as false.
        exchange.respondJson(if (path.endsWith("/page/film/layout")) """{"blocks":[{"type":"bffPaginated","id":"film",
            "content":{"theme":{"colorScheme":"dark"},"title":{"long":"film","short":"film"},"blockTemplateId":"Solo",
            "contentTemplateId":"JumbotronSquare","pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic",
            "itemContent":{"id":"reef","title":"Coral Reef","description":"Colours of a living reef.","secondaryActions":[{"label":
            "My list","target":{"type":"app","value_app":{"reference":"bookmark","section":"main","details":{"id":"reef",
            "title":"Coral Reef","type":"video","state":false}}}}],"action":{"label":"Open","target":{"type":"layout",
            "value_layout":{"section":"main","type":"page","id":"reef"}}},"actionLinks":[],"pictos":[]}}]}}],
            "entity":{"id":"film","type":"page","metadata":{"code":"film","title":"Coral Reef"}},
            "layout":{"id":"film","section":"main","theme":{},"title":"Coral Reef","branding":{}}}""" else null)
    }

    @Test
    fun theItemPageShowsTheItemsDescriptionAndButtonsAndItsFirstButtonOpensTheItem() {
        goOnline(RuntimeEnvironment.getApplication())
        val navigation = TargetNavigationFragment()
        val activity = showFragment(navigation)
        // Opens the "film" page.
        navigation.navigate(NavigationRequest.DestinationRequest(LayoutDestination(Target.Layout("main", "page", "film"))))
        val jumbotron = { navigation.view?.let { views(it) }?.filterIsInstance<JumbotronSquareView>()?.firstOrNull() }
        // The secondary actions are bound last, so waiting for them means the description and the
        // action are set as well.
        idleUntil { jumbotron()?.stronglyBoundSecondaryActions != null }
        val view = jumbotron()!!
        assertEquals("Colours of a living reef.", view.description)
        assertEquals("Open", (view.action as ActionItem.Simple).text)
        // The bookmark action carries the item's state false and its id "reef".
        assertEquals(listOf(ActionItem.Bookmark(false, "reef")), view.stronglyBoundSecondaryActions)

        // The focus is on the first button (Open); the centre key opens the item's target.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_CENTER))
        // The page "reef" is requested only after the key press opens the item's target.
        idleUntil { requests.any { it.endsWith("/page/reef/layout") } }
        assertEquals(true, requests.any { it.endsWith("/page/reef/layout") })
    }

    /**
     * Returns the view and all of its descendants depth-first; a view that is not a ViewGroup
     * gives a list with only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
}
