/*
 * Presses an item's bookmark button twice on a layout page and checks both the requests and the
 * button's label. TargetNavigationFragment is navigated to the layout of "v-1", and the local
 * server answers it with one Jumbotron block holding an unbookmarked item. The page is found as a
 * LegacyZalraTiaFragment child, and the button by its secondary_action id among the page's views.
 * Each press sends the remote's centre key to the focused button. The test then takes the server's
 * next bookmark body and waits until the label follows the new state.
 */
package com.obnomex.feature.catalog.presentation.tv

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.common.R
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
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
 * The bookmark button among an item's buttons on a layout page (the legacy catalog screen in the navigation host, the
 * item's Jumbotron template): pressing it sends the bookmark request through the TV bookmark use case, and the page's
 * state gives the button its new state (its label); pressing it again removes the bookmark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class LayoutBookmarkTest {

    /**
     * Each entry is "method body" for one bookmark request.
     */
    private val bookmarks = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope(
        *listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("layoutComposeEnabled" to "0"),
    ) { exchange ->
        val path = exchange.requestURI.path
        // Bookmark requests are recorded and answered 204 with no body; returning here skips the
        // layout answer.
        if (path.endsWith("/bookmark")) {
            bookmarks.add("${exchange.requestMethod} ${exchange.requestBody.readBytes().decodeToString()}")
            exchange.sendResponseHeaders(204, -1)
            return@ServedScope
        }
        // Only the layout of "v-1" has a body. Its one item carries a bookmark action whose state
        // starts as false, and every other path gets null.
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
        // Goes online before navigating.
        goOnline(RuntimeEnvironment.getApplication())
        val navigation = TargetNavigationFragment()
        val activity = showFragment(navigation)
        navigation.navigate(NavigationRequest.DestinationRequest(LayoutDestination(Target.Layout("main", "video", "v-1"))))
        // A lambda, so each call searches the fragment and views present at that moment rather
        // than the ones from the first frame.
        val catalog = { navigation.childFragmentManager.fragments.filterIsInstance<LegacyZalraTiaFragment>().firstOrNull() }
        // The item's Jumbotron template shows its bookmark action as its first own action.
        val button = { catalog()?.view?.let { views(it) }?.filterIsInstance<CallToActionView>()?.firstOrNull { it.id == R.id.secondary_action } }
        val bookmarked = activity.getString(R.string.acdcore_general_button_bookmarked)
        val notBookmarked = activity.getString(R.string.acdcore_general_button_bookmark)
        // The page loads over several frames; this waits until the button shows the unbookmarked
        // label.
        idleUntil { button()?.text == notBookmarked }
        assertEquals(notBookmarked, button()?.text)
        // The button's compose content takes the focus on a device; the remote's centre key presses it.
        val press = {
            button()!!.apply { isFocusable = true; isFocusableInTouchMode = true; requestFocus() }
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_CENTER))
        }

        press()
        // poll returns null after 5 seconds if no request came, and the assertion then fails.
        assertEquals("""PUT {"entityId":"v-1","entityType":"video","subscribed":true}""", bookmarks.poll(5, TimeUnit.SECONDS))
        idleUntil { button()?.text == bookmarked }
        assertEquals(bookmarked, button()?.text)

        press()
        // The second press sends subscribed false, which removes the bookmark.
        assertEquals("""PUT {"entityId":"v-1","entityType":"video","subscribed":false}""", bookmarks.poll(5, TimeUnit.SECONDS))
        idleUntil { button()?.text == notBookmarked }
        assertEquals(notBookmarked, button()?.text)
    }

    /**
     * Returns the view and all of its descendants depth-first, parent before children. A view that
     * is not a ViewGroup yields just itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
}
