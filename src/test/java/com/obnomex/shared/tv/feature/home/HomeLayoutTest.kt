package com.obnomex.shared.tv.feature.home

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import com.obnomex.feature.catalog.presentation.tv.LegacyZalraTiaFragment
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragment
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaOverlayDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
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
import testing.applyConfig
import testing.baseUrl
import testing.goOnline
import testing.idleUntil
import testing.respondJson
import testing.openStartScope
import testing.composeRoots

/**
 * The home screen opens its first navigation entry, a layout page, as the compose layout screen (TvNavigationModule's
 * destinations) and draws the blocks of the layout server's page: a list block and a PrivaNia block, whose grid style
 * comes from the screen's scope. With the compose layout screen off, the page opens as the legacy catalog screen, whose
 * blocks TornadoModule's block factory builds: a horizontal list and a grid of PosterL templates (TileViewFactory's grid
 * holder, its adapter made once the grid is measured), or a slide show of HorizontalCard templates (BlockViewHolderFactory's
 * carousel, CardItemViews on their layout), the list's items as CardL templates (TvCardViewHolder). The side menu and the
 * remote's keys: HomeSideMenuKeysTest. Each entry's screen is the root of the entry's
 * navigation stack, which takes the screen's navigation requests: an item click (the view model's) opens its block as the
 * layout overlay, and a click on an item's card or poster opens its action's page on the entry's stack, or the player for
 * a video. On the legacy screen the remote's keys reach the rows' cards: left from a row's first card leads into the side
 * menu, enter opens the card's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeLayoutTest {

    private val received = ConcurrentLinkedQueue<String>()
    // The page's second block and its items' template.
    private var secondBlock = "PrivaNia"
    private var itemTemplate = "CardS"
    // The news block's items' template, when it is not [itemTemplate].
    private var newsTemplate: String? = null
    // Whether the news block has a second page, served by the layout server's block call.
    private var pagedNews = false
    @get:Rule val services = ServedScope { exchange ->
        received.add(exchange.requestURI.path)
        val path = exchange.requestURI.path
        val body = when {
            path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[{"id":"home","label":"Accueil","target":
                {"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}},"groups":[]},{"id":"live","label":"Direct","target":
                {"type":"layout","value_layout":{"section":"main","type":"page","id":"live"}},"groups":[]}]}]"""
            path.endsWith("/page/home/block/news") -> block("news", "HorizontalList", "Morning news", page = 2)
            // The layout's next pages of blocks, which the first page names when the news block is paged.
            path.endsWith("/page/home/layout") && exchange.requestURI.query.orEmpty().contains("blockPage=2") ->
                layout(block("night", "HorizontalList", "Night show"), 3)
            path.endsWith("/page/home/layout") && exchange.requestURI.query.orEmpty().contains("blockPage=3") ->
                layout(block("dawn", "HorizontalList", "Dawn show"), null)
            path.endsWith("/page/home/layout") -> layout("""${block("news", "HorizontalList", "Evening news")},
                ${block("films", secondBlock, "Late film")}""", if (pagedNews) 2 else null)
            else -> null
        }
        exchange.respondJson(body)
    }
    private val server get() = services.server

    private fun layout(blocks: String, nextPage: Int?) = """{"blocks":[$blocks],"entity":{"id":"home","type":"page",
        "metadata":{"code":"home","title":"Accueil"}},"layout":{"id":"home","section":"main","theme":{},"title":"Accueil","branding":{}}
        ${if (nextPage != null) ""","pagination":{"nextPage":$nextPage}""" else ""}}"""

    private fun block(id: String, template: String, title: String, page: Int = 1) = """{"type":"bffPaginated","id":"$id","content":{
        "theme":{"colorScheme":"dark"},"title":{"long":"$id","short":"$id"},"blockTemplateId":"$template","contentTemplateId":"${newsTemplate?.takeIf { id == "news" } ?: itemTemplate}",
        "pagination":{"itemsPerPage":1,"totalItems":${if (pagedNews && id == "news") "2" else "1"}${if (pagedNews && id == "news" && page == 1) ""","nextPage":2""" else ""}},
        "items":[{"itemType":"classic","itemContent":{"id":"$id-$page","title":"$title",
        "secondaryActions":[],"actionLinks":[],"pictos":[],"action":{"label":"Watch","target":{"type":"layout",
        "value_layout":{"section":"main","type":"${if (id == "films") "video" else "page"}","id":"$id"}}}}}]}}"""

    /** Opens the home screen on the start scope and reads its texts with [read] until both blocks' items show. */
    private fun openHome(
        compose: Boolean,
        shown: List<String> = listOf("Evening news", "Late film"),
        read: (View) -> List<String>,
    ): Pair<HomeActivity, List<String>> {
        openStartScope(RuntimeEnvironment.getApplication()).also {
            // Every server the screen's services are built with is the local one.
            val servers = listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent")
            applyConfig(it, servers.associate { name -> "${name}BaseUrl" to server.baseUrl } +
                mapOf("layoutNavigationName" to "tv", "layoutComposeEnabled" to if (compose) "1" else "0", "edgeToEdgeEnabled" to "0"))
        }
        goOnline(RuntimeEnvironment.getApplication())
        // A TV, driven by its remote, is never in touch mode: its focusable views take the focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end && !texts.containsAll(shown)) {
            // The clock moves on, so that the compose frames (recomposition, the screen's crossfade) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = read(activity.window.decorView)
            Thread.sleep(20)
        }
        return activity to texts
    }

    private fun home(activity: HomeActivity) = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The selected entry's navigation stack. */
    private fun entry(home: HomeFragment) = home.childFragmentManager.findFragmentByTag(HomeFragment.TAG) as TargetNavigationFragment

    private fun assertBlocksShown(activity: HomeActivity, texts: List<String>, screen: Class<*>) {
        val entry = entry(home(activity))
        assertTrue(entry.childFragmentManager.fragments.toString(), screen.isInstance(entry.childFragmentManager.fragments.single()))
        assertTrue("$texts $received", texts.containsAll(listOf("Evening news", "Late film")))
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theFirstEntrysLayoutIsDrawnWithItsBlocksAndPagesItsNextBlocksAndABlocksNextItems() {
        pagedNews = true
        // A view root does not draw here, so the compose roots measure (and compose their lazy rows) when asked.
        val (activity, texts) = openHome(compose = true, listOf("Evening news", "Late film", "Morning news", "Night show", "Dawn show")) { decor ->
            composeRoots(decor).flatMap { root -> root.measureAndLayoutForTest(); texts(root.semanticsOwner.unmergedRootSemanticsNode) }
        }
        assertBlocksShown(activity, texts, ZalraTiaFragment::class.java)
        // The news block's next page comes from the block call, after the layout's first page.
        assertTrue("$texts $received", "Morning news" in texts && received.any { it.endsWith("/block/news") })
        // The layout's next pages of blocks come from the layout call for each page.
        assertTrue("$texts $received", "Night show" in texts && "Dawn show" in texts)
    }

    @Test
    fun theLegacyScreensCardAndGridBlocksShowTheirItems() {
        secondBlock = "Grid"
        itemTemplate = "PosterL"
        newsTemplate = "CardL"
        val (activity, texts) = openHome(compose = false, read = ::viewTexts)
        assertBlocksShown(activity, texts, LegacyZalraTiaFragment::class.java)
    }

    @Test
    fun theLegacyScreensSlideShowBlockShowsItsHorizontalCards() {
        secondBlock = "SlideShow"
        itemTemplate = "HorizontalCard"
        val (_, texts) = openHome(compose = false, shown = listOf("Late film"), read = ::viewTexts)
        assertTrue("$texts $received", "Late film" in texts)
    }

    @Test
    fun anItemClickOpensItsBlockAsAnOverlayAndACardOrPosterClickItsPageOnTheEntrysStackOrThePlayer() {
        secondBlock = "Grid"
        itemTemplate = "PosterL"
        newsTemplate = "CardL"
        val (activity, _) = openHome(compose = false, read = ::viewTexts)
        val home = home(activity)
        val entry = entry(home)
        val viewModel = ViewModelProvider(entry.childFragmentManager.fragments.single())[LegacyZalraTiaViewModel::class.java]
        val pagedBlock = (viewModel.viewState as LegacyZalraTiaViewModel.ViewState.Content).pagedBlocks.first()
        val item = (pagedBlock.block as Block.LayoutBlock).content.items.single()!!

        viewModel.onItemClick(pagedBlock, item)
        val overlay = { home.childFragmentManager.fragments.filterIsInstance<ZalraTiaOverlayDialogFragment>().firstOrNull() }
        idleUntil { overlay()?.viewModel?.layoutInfo != null }
        assertTrue(overlay()!!.viewModel.layoutInfo!!.isOverlay)

        // A click on the film's poster: its action is a video, the player screen is started.
        click(activity, "Late film")
        var started = false
        idleUntil {
            started = started || generateSequence { shadowOf(activity).nextStartedActivity }
                .any { it.component?.className == MediaPlayerActivity::class.java.name }
            started
        }
        assertTrue(started)

        // A click on the news card: its action is a page, opened on the entry's stack.
        click(activity, "Evening news")
        idleUntil { entry.childFragmentManager.backStackEntryCount == 1 }
        assertEquals(1, entry.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun theLegacyScreensKeysReachACardWhoseLeftLeadsIntoTheMenuAndWhoseEnterOpensItsPage() {
        secondBlock = "Grid"
        itemTemplate = "PosterL"
        newsTemplate = "CardL"
        val (activity, _) = openHome(compose = false, read = ::viewTexts)
        val home = home(activity)
        // The texts of the focused view: a card's own (the grid, when it keeps the focus, shows every block's).
        val focused = { activity.window.decorView.findFocus()?.let(::viewTexts).orEmpty().filter { it.isNotBlank() } }
        // The news row's first card takes the focus; left leads from it into the menu, on the selected entry, right back.
        idleUntil { focused() == listOf("Evening news") }
        assertEquals(listOf("Evening news"), focused())
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(home.holder!!.sideNavigationView.getFocusables(View.FOCUS_DOWN)[0].isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(listOf("Evening news"), focused())
        // Enter on the card opens its action's page on the entry's stack.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { entry(home).childFragmentManager.backStackEntryCount == 1 }
        assertEquals(1, entry(home).childFragmentManager.backStackEntryCount)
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

    /** Clicks the item (its template's view) that shows [text]. */
    private fun click(activity: Activity, text: String) {
        generateSequence(textView(activity.window.decorView, text) as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
