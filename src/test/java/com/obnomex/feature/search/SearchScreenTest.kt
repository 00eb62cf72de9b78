package com.obnomex.feature.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation3.FragmentDestination
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.feature.search.data.SearchAlgoliaConfig
import com.obnomex.feature.search.data.SearchAlgoliaServer
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Provider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import search.SearchRepository
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl
import testing.showFragment
import toothpick.config.Module

/**
 * The search screen from its destination: a query typed in its field goes, once the typing pauses, through the
 * search use case to the search server, and the hits show as the result blocks. The Algolia client's hosts derive
 * from the application id alone, so the test's server client sends its requests to the local server. The screen's
 * package is named as instrumented so that the test runs in a sandbox of its own: compose, loaded once a sandbox, did not
 * recompose the screen after another compose test had run in the same one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land",
    instrumentedPackages = ["com.obnomex.feature.search.presentation.tv"])
@LooperMode(LooperMode.Mode.PAUSED)
class SearchScreenTest {

    private val received = ConcurrentLinkedQueue<String>()
    @get:Rule val services = ServedScope { exchange ->
        received.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString())
        // The six kinds are asked in one multiple-queries request, in the search's order: programmes (the first) have one
        // hit, podcasts (the second) two, long clips (the fourth) one, the others none.
        val results = listOf(result(hit("g1", "Morning show", "program")), result(hit("p1", "Evening news"), hit("p2", "Late film")),
            result(), result(hit("l1", "Full match", "long_media")), result(), result())
        val bytes = """{"results":[${results.joinToString()}]}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun hit(id: String, title: String, type: String = "podcast_episode") = """{"objectID":"o-$id","item":{"itemType":"classic","itemContent":{"id":"$id",
        |"title":"$title","secondaryActions":[],"actionLinks":[],"pictos":[]}},"metadata":{"item_type":"$type"}}""".trimMargin()

    private fun result(vararg hits: String) =
        """{"hits":[${hits.joinToString()}],"nbHits":${hits.size},"page":0,"nbPages":${if (hits.isEmpty()) 0 else 1},"hitsPerPage":20}"""

    private val server get() = services.server
    private val scope = services.scope.also { scope ->
        applyConfig(scope, mapOf("algoliaIndexName" to "search_%s", "algoliaApplicationId" to "app", "algoliaApiKey" to "key",
            "inverseConsentsSettingsEntry" to "0"))
        // The search server as the search module makes it, its requests sent to the local server (over the module's binding).
        scope.installTestModules(object : Module() {
            init {
                bind(SearchRepository::class.java).toProviderInstance(Provider {
                    val client = scope.getInstance(OkHttpClient::class.java).newBuilder().addInterceptor { chain ->
                        val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.baseUrl.toHttpUrl().port).build()
                        chain.proceed(chain.request().newBuilder().url(url).build())
                    }.build()
                    SearchAlgoliaServer(scope.getInstance(SearchAlgoliaConfig::class.java),
                        scope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode"), client)
                }).providesSingleton()
            }
        })
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aTypedQueryShowsTheHitsAsResultBlocks() {
        val destination = scope.getInstance(TvAndroidDestinationFactory::class.java)
            .resolveDestination(RuntimeEnvironment.getApplication(), LoadedAppDestination(Target.App.Search("main"), null, null), true)
        val fragment = (destination as FragmentDestination).fragment as SearchFragment
        val activity = showFragment(fragment)

        fragment.views!!.searchEditText.setText("news")

        var seen: List<String>? = null
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && seen?.containsAll(listOf("Evening news", "Late film", "Morning show", "Full match")) != true) {
            // The looper's clock moves a frame at a time, so the composition's frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            seen = composeRoot(activity.window.decorView)?.let { root ->
                // A view root does not draw here, so the compose root measures (and composes its lazy rows) when asked.
                root.measureAndLayoutForTest()
                texts(root.semanticsOwner.unmergedRootSemanticsNode)
            }
            Thread.sleep(20)
        }
        assertTrue("$seen $received", seen.orEmpty().containsAll(listOf("1 program header", "Morning show", "2 podcast header", "Evening news", "Late film",
            "1 long clip header", "Full match")))
        assertTrue("$received", received.single().contains("query=news") && received.single().contains("search_main"))
        assertEquals(1, fragment.viewHolder!!.contentSwitcher.displayedChild)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
