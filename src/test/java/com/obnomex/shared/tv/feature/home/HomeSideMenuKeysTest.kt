package com.obnomex.shared.tv.feature.home

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl
import testing.composeRoots
import testing.find
import testing.goOnline
import testing.idleUntil
import testing.openStartScope
import testing.respondJson

/**
 * The home screen's side menu, driven by the remote as a user does: it lists the navigation's entries; from the compose
 * page's first item the left key leads into the menu (on the selected entry) and the right key back; in the menu the keys
 * move between the entries and enter opens one, whose page takes the focus; back from it selects the first entry again,
 * and back there leaves the app. The guide's entry opens the EPG screen, its layout standing for it; back from the EPG
 * selects the first entry too (the guide's layout does not open it again), on the view layout as well. Its own surefire
 * execution: the page's focus comes with the compose frames, which a composing test before it in the same JVM leaves
 * without.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeSideMenuKeysTest {

    @get:Rule val services = ServedScope { exchange ->
        val path = exchange.requestURI.path
        val body = when {
            path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[${entry("home", "Accueil")},${entry("live", "Direct")},${entry("epggrid", "Guide", "frontspace")}]}]"""
            path.endsWith("/page/home/layout") -> layout("home", "Evening news")
            path.endsWith("/page/live/layout") -> layout("live", "Live show")
            // The guide's layout stands for the EPG screen, which opens in its place.
            path.endsWith("/frontspace/epggrid/layout") -> """{"blocks":[],"entity":{"id":"epggrid","type":"frontspace",
                "metadata":{"code":"epggrid","title":"Guide"}},"layout":{"id":"epggrid","section":"main","theme":{},"title":"Guide","branding":{}}}"""
            else -> null
        }
        exchange.respondJson(body)
    }

    private fun entry(id: String, label: String, type: String = "page") = """{"id":"$id","label":"$label","target":
        {"type":"layout","value_layout":{"section":"main","type":"$type","id":"$id"}},"groups":[]}"""

    /** A page of one list block of one card. */
    private fun layout(id: String, title: String) = """{"blocks":[{"type":"bffPaginated","id":"$id-block","content":{
        "theme":{"colorScheme":"dark"},"title":{"long":"$id","short":"$id"},"blockTemplateId":"HorizontalList","contentTemplateId":"CardS",
        "pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic","itemContent":{"id":"$id-1","title":"$title",
        "secondaryActions":[],"actionLinks":[],"pictos":[],"action":{"label":"Watch","target":{"type":"layout",
        "value_layout":{"section":"main","type":"page","id":"$id"}}}}}]}}],"entity":{"id":"$id","type":"page",
        "metadata":{"code":"$id","title":"$id"}},"layout":{"id":"$id","section":"main","theme":{},"title":"$id","branding":{}}}"""

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theMenuListsTheEntriesAndTheKeysLeadIntoItFromThePageMoveBetweenThemAndOpenOne() {
        val activity = startHome("1")
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().holder!!.sideNavigationView
        assertEquals(listOf("Accueil", "Direct", "Guide"), viewTexts(menu))
        val entries = menu.getFocusables(View.FOCUS_DOWN)
        assertEquals(3, entries.size)

        // The page's first item takes the focus; left leads from it into the menu, on the selected entry, right back.
        awaitFocused(activity, "Evening news")
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(entries[0].isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        awaitFocused(activity, "Evening news")

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(entries[1].isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(entries[0].isFocused)
        // Enter on the second entry opens its page, whose first item takes the focus; left leads back onto that entry.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitFocused(activity, "Live show")
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(entries[1].isFocused)

        // Back from the second entry's page selects the first entry again, whose page takes the focus; back there
        // leaves the app.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        awaitFocused(activity, "Live show")
        press(activity, KeyEvent.KEYCODE_BACK)
        awaitFocused(activity, "Evening news")
        assertFalse(activity.isFinishing)
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(entries[0].isFocused)

        // The guide's entry opens the EPG screen in place of its layout; back from it selects the first entry again.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val epg = { activity.supportFragmentManager.fragments.flatMap(::withChildren).any { it is EpgFragment && it.isResumed } }
        idleUntil { epg() }
        assertTrue(epg())
        press(activity, KeyEvent.KEYCODE_BACK)
        awaitFocused(activity, "Evening news")
        assertFalse(epg())
        // Chosen again after that back, the guide's entry opens the EPG screen again.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { epg() }
        assertTrue(epg())
        press(activity, KeyEvent.KEYCODE_BACK)
        awaitFocused(activity, "Evening news")

        press(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }

    /**
     * The view layout: back from the guide's EPG screen goes past the guide's layout, onto the first entry's page, its card
     * focused; chosen again, the guide's entry opens the EPG screen again.
     */
    @Test
    fun onTheViewLayoutBackFromTheGuidesEpgScreenFocusesTheFirstPagesCardAndTheGuideOpensItAgain() {
        val activity = startHome("0")
        // The texts of the focused view: a card's, in the page, not the menu's.
        val focused = { activity.window.decorView.findFocus()?.let(::viewTexts).orEmpty().filter { it.isNotBlank() } }
        idleUntil { focused() == listOf("Evening news") }
        val epg = { activity.supportFragmentManager.fragments.flatMap(::withChildren).any { it is EpgFragment && it.isResumed } }
        // Left from the page into the menu, down to the guide's entry, enter.
        val guide = listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        guide.forEach { press(activity, it) }
        idleUntil { epg() }
        assertTrue(epg())
        // Back from the EPG screen goes past the guide's layout: the first entry's page, its card focused.
        press(activity, KeyEvent.KEYCODE_BACK)
        idleUntil { focused() == listOf("Evening news") }
        assertEquals(listOf("Evening news"), focused())
        assertFalse(epg())
        // Chosen again, the guide's entry opens the EPG screen again.
        guide.forEach { press(activity, it) }
        idleUntil { epg() }
        assertTrue(epg())
    }

    /** HomeActivity on the served navigation and layouts, compose layouts on or off ([layoutComposeEnabled]), its menu shown. */
    private fun startHome(layoutComposeEnabled: String): HomeActivity {
        openStartScope(RuntimeEnvironment.getApplication()).also {
            val servers = listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent")
            applyConfig(it, servers.associate { name -> "${name}BaseUrl" to services.server.baseUrl } +
                mapOf("layoutNavigationName" to "tv", "layoutComposeEnabled" to layoutComposeEnabled, "edgeToEdgeEnabled" to "0"))
        }
        goOnline(RuntimeEnvironment.getApplication())
        // A TV, driven by its remote, is never in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().holder!!.sideNavigationView
        idleUntil { viewTexts(menu) == listOf("Accueil", "Direct", "Guide") }
        return activity
    }

    /** Runs the device until the page's focused element shows [text]. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitFocused(activity: Activity, text: String) {
        val focused = {
            composeRoots(activity.window.decorView).firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                find(root.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsProperties.Focused) == true }
            }?.let(::texts).orEmpty()
        }
        idleUntil { text in focused() }
        assertTrue("${focused()}", text in focused())
    }

    /** A key of the remote, as a device's view root handles it: the window's views first; an arrow they leave moves the focus. */
    private fun press(activity: Activity, keyCode: Int) {
        val handled = activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        val direction = mapOf(KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN, KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT)[keyCode]
        if (!handled && direction != null) activity.window.decorView.findFocus()?.focusSearch(direction)?.requestFocus(direction)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun withChildren(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::withChildren)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
