package app.layout

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.obnomex.shared.tv.feature.home.HomeActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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
import testing.composeRoots
import testing.find
import testing.goOnline
import testing.idleUntil
import testing.respondJson

/**
 * The bookmark button of an item page on the compose layout screen, reached by the remote from home as a user does: enter
 * on home's card opens the film's page (its JumbotronSquare item and its buttons, the focus on the primary one), right
 * leads to the bookmark button and enter presses it: the bookmark request goes to the server and the button tells its new
 * state; a second press removes the bookmark. Its own surefire execution: the page's focus comes with the compose frames.
 * The keys go to the window's root view, as the start's device sends them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@LooperMode(LooperMode.Mode.PAUSED)
class ComposeLayoutBookmarkTest {

    private val bookmarks = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope(
        *listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("layoutNavigationName" to "tv", "layoutComposeEnabled" to "1", "edgeToEdgeEnabled" to "0"),
    ) { exchange ->
        val path = exchange.requestURI.path
        if (path.endsWith("/bookmark")) {
            bookmarks.add("${exchange.requestMethod} ${exchange.requestBody.readBytes().decodeToString()}")
            return@ServedScope exchange.sendResponseHeaders(204, -1)
        }
        exchange.respondJson(when {
            path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[{"id":"home","label":"Home","groups":[],"target":
                {"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}}}]}]"""
            // Home: one card, which opens the film's page.
            path.endsWith("/page/home/layout") -> page("home", "HorizontalList", "CardS", """{"id":"reef","title":"Coral Reef",
                "secondaryActions":[],"actionLinks":[],"pictos":[],"action":{"label":"Open","target":{"type":"layout",
                "value_layout":{"section":"main","type":"page","id":"film"}}}}""")
            // The film's page: its item with its bookmark action.
            path.endsWith("/page/film/layout") -> page("film", "Solo", "JumbotronSquare", """{"id":"reef","title":"Coral Reef",
                "description":"Colours of a living reef.","secondaryActions":[{"label":"My list","target":{"type":"app","value_app":
                {"reference":"bookmark","section":"main","details":{"id":"reef","title":"Coral Reef","type":"video","state":false}}}}],
                "actionLinks":[],"pictos":[],"action":{"label":"Open","target":{"type":"layout","value_layout":{"section":"main",
                "type":"page","id":"home"}}}}""")
            else -> null
        })
    }

    /** A page of one block of one [item]. */
    private fun page(id: String, blockTemplate: String, contentTemplate: String, item: String) = """{"blocks":[{"type":"bffPaginated",
        "id":"$id-block","content":{"theme":{"colorScheme":"dark"},"title":{"long":"$id","short":"$id"},"blockTemplateId":"$blockTemplate",
        "contentTemplateId":"$contentTemplate","pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic",
        "itemContent":$item}]}}],"entity":{"id":"$id","type":"page","metadata":{"code":"$id","title":"$id"}},
        "layout":{"id":"$id","section":"main","theme":{},"title":"$id","branding":{}}}"""

    @Test
    fun theFilmPagesBookmarkButtonAddsAndRemovesTheBookmark() {
        goOnline(RuntimeEnvironment.getApplication())
        // A TV, driven by its remote, is never in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The compose root that has the window's focus, measured as a screen's frame does (Robolectric's
        // Activity.getCurrentFocus answers only what a test set, so the views tell the focus).
        val focusedRoot = { composeRoots(activity.window.decorView).map { it.view to root(it) }.firstOrNull { it.first.isFocused }?.second }
        val focused = { focusedRoot()?.let(::texts).orEmpty() }
        // Home's card takes the focus.
        val card = { focusedRoot()?.let { find(it) { node -> node.config.getOrNull(SemanticsProperties.Focused) == true } }?.let(::texts).orEmpty() }
        idleUntil { "Coral Reef" in card() }
        assertTrue(card().toString(), "Coral Reef" in card())
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The film's page takes the focus (on its item's first button) a frame after it shows.
        idleUntil { "Colours of a living reef." in focused() }
        assertTrue(focused().toString(), "Colours of a living reef." in focused())
        val bookmarked = activity.getString(com.obnomex.shared.tv.R.string.tk_action_bookmark_acc_state_done)
        val notBookmarked = activity.getString(com.obnomex.shared.tv.R.string.tk_action_bookmark_acc_state_mark_as_done)
        val state = { stateOf(activity) }
        assertEquals(notBookmarked, state())

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("""PUT {"entityId":"reef","entityType":"video","subscribed":true}""", bookmarks.poll(10, TimeUnit.SECONDS))
        idleUntil { state() == bookmarked }
        assertEquals(bookmarked, state())

        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("""PUT {"entityId":"reef","entityType":"video","subscribed":false}""", bookmarks.poll(10, TimeUnit.SECONDS))
        idleUntil { state() == notBookmarked }
        assertEquals(notBookmarked, state())
    }

    /** [view]'s semantics, measured first (nothing draws under Robolectric). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun root(view: ViewRootForTest): SemanticsNode = view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }

    /** The bookmark button's state, as it tells accessibility. */
    private fun stateOf(activity: Activity): String? = composeRoots(activity.window.decorView)
        .firstNotNullOfOrNull { find(root(it)) { node -> node.config.getOrNull(SemanticsProperties.StateDescription) != null } }
        ?.config?.getOrNull(SemanticsProperties.StateDescription)

    /**
     * A key of the remote, as the system's input stage delivers it to the window's root view: the views take it first; a
     * right arrow they leave moves the focus on, or, when nothing has it, gives it to the window's default.
     */
    private fun press(activity: Activity, keyCode: Int) {
        val window = activity.window.decorView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val handled = window.dispatchKeyEvent(KeyEvent(time, SystemClock.uptimeMillis(), action, keyCode, 0))
            if (!handled && action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                val focused = window.findFocus()
                if (focused == null) window.restoreDefaultFocus() else focused.focusSearch(View.FOCUS_RIGHT)?.requestFocus(View.FOCUS_RIGHT)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
