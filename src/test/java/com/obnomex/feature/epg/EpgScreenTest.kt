package com.obnomex.feature.epg

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.core2.Result
import app.navigation3.FragmentDestination
import app.repository.LayoutRepository
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import com.obnomex.component.navigation.domain.EpgDestination
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.runBlocking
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
import testing.goOnline

/**
 * The EPG screen from its destination: the guide's layout (frontspace/epggrid) from the layout server, cached as the
 * navigation caches it, opens as EpgFragment through the TV destination factory; its grid shows the layout's channels
 * (their logos, named by the channel) and their programmes, paged from the layout's EPG block.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
class EpgScreenTest {

    private val now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES)
    private val received = ConcurrentLinkedQueue<String>()
    @get:Rule val services = ServedScope("layoutBaseUrl", "timeBaseUrl", "imageBaseUrl") { exchange ->
        received.add(exchange.requestURI.toString())
        val body = if (exchange.requestURI.rawQuery?.startsWith("_rnd=") == true) {
            """{"timestamp":${System.currentTimeMillis() / 1000}}"""
        } else {
            guideLayout()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
    private val scope get() = services.scope

    private fun date(time: ZonedDateTime) = """{"date":"${time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)}","title":""}"""
    private fun box(title: String, start: ZonedDateTime, end: ZonedDateTime) =
        """{"start":${date(start)},"end":${date(end)},"title":"$title","extraTitle":"","action":null,"progressBar":null,"image":null}"""
    private fun channel(id: String, name: String, vararg boxes: String) = """{"itemType":"epg","itemContent":{"channel":{"title":"$name",
        "image":{"caption":"$name","id":"logo-$id","ratio":"1:1","idsByRatio":null}},"epgBox":[${boxes.joinToString()}],"ucid":"$id","action":null,"analytics":null}}"""

    /** The guide: one EPG block of two channels, each with a programme on now. */
    private fun guideLayout() = """{"blocks":[{"type":"bffPaginated","id":"grid","action":null,"analytics":null,"alternativeContent":null,
        "content":{"theme":{"backgroundColor":null,"backgroundImage":null,"colorScheme":"dark","foregroundImage":null},"title":null,
        "blockTemplateId":"grid","contentTemplateId":"epg","pagination":{"itemsPerPage":2,"nextPage":null,"totalItems":2},"items":[
        ${channel("c1", "Channel One", box("Evening news", now.minusMinutes(30), now.plusMinutes(30)))},
        ${channel("c2", "Channel Two", box("Late film", now.minusMinutes(10), now.plusMinutes(90)))}]}}],
        "entity":{"id":"epggrid","type":"frontspace","metadata":{"code":"epggrid","title":"Guide"}},
        "layout":{"id":"epggrid","section":"main","theme":{"backgroundColor":null,"colorScheme":null},"title":"Guide","branding":{"title":null,"picto":null}},
        "analytics":null,"redirection":null,"flashMessages":null,"pagination":null,"backgroundActions":null}"""

    private fun online() {
        goOnline(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper, a frame at a time, until [done] holds, giving the background work time to post back. */
    private fun <T> idleUntil(seconds: Int = 20, done: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // The looper's clock moves a frame at a time, so the composition's frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            done()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theGuideShowsTheLayoutsChannelsWithTheirProgrammes() {
        online()
        val layout = runBlocking { scope.getInstance(LayoutRepository::class.java).getLayout("main", "frontspace", "epggrid", 1, null, null) }
        val guide = (layout as? Result.Success)?.value ?: throw AssertionError("the guide's layout: $layout $received", (layout as? Result.Failure)?.error as? Throwable)
        val handle = scope.getInstance(LayoutCacheConsumer::class.java).cacheLayout(guide, false)
        val destination = scope.getInstance(TvAndroidDestinationFactory::class.java)
            .resolveDestination(RuntimeEnvironment.getApplication(), EpgDestination(null, "main", LayoutData(handle)), true)
        val fragment = (destination as FragmentDestination).fragment as EpgFragment

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme)
        val activity = controller.create().start().resume().visible().get()
        // The screen's host: a container in the activity's layout, as the app's navigation host gives.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        // The screen is shown while its view model loads the guide, as the app shows it.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        assertTrue("shown while loading", fragment.viewModel.uiState.value !is EpgViewModel.EpgUiState.Content)

        var seen: List<String>? = null
        val shown = idleUntil { composeRoot(activity.window.decorView)?.let { root ->
            // A view root does not draw here, so the compose root measures (and composes its lazy rows) when asked.
            root.measureAndLayoutForTest()
            labels(root.semanticsOwner.unmergedRootSemanticsNode)
        }?.also { seen = it }?.takeIf { "Late film" in it } }
        assertTrue("$seen", shown != null && listOf("Channel One", "Channel Two", "Evening news", "Late film").all { it in shown })
        assertEquals(0, fragment.views?.viewAnimator?.displayedChild)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** The texts and content descriptions of the tree. */
    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { labels(it) }
}
