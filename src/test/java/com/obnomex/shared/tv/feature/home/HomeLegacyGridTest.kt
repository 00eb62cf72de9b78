package com.obnomex.shared.tv.feature.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnomex.feature.catalog.presentation.tv.LegacyZalraTiaFragment
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/**
 * With the compose layout screen off, the home screen's layout page opens as the legacy catalog screen, whose blocks
 * TornadoModule's block factory builds: a horizontal list and a grid of PosterL templates (TileViewFactory's grid
 * holder, its adapter made once the grid is measured) show the layout server's items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeLegacyGridTest {

    private val received = ConcurrentLinkedQueue<String>()
    private val server = localServer { exchange ->
        received.add(exchange.requestURI.path)
        val path = exchange.requestURI.path
        val body = when {
            path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[{"id":"home","label":"Accueil","target":
                {"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}},"groups":[]}]}]"""
            path.endsWith("/page/home/layout") -> """{"blocks":[${block("news", "HorizontalList", "Evening news")},
                ${block("films", "Grid", "Late film")}],"entity":{"id":"home","type":"page","metadata":{"code":"home","title":"Accueil"}},
                "layout":{"id":"home","section":"main","theme":{},"title":"Accueil","branding":{}}}"""
            else -> null
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun block(id: String, template: String, title: String) = """{"type":"bffPaginated","id":"$id","content":{
        "theme":{"colorScheme":"dark"},"title":{"long":"$id","short":"$id"},"blockTemplateId":"$template","contentTemplateId":"PosterL",
        "pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic","itemContent":{"id":"$id-1","title":"$title",
        "secondaryActions":[],"actionLinks":[],"pictos":[]}}]}}"""

    private val scope = openStartScope(RuntimeEnvironment.getApplication()).also {
        val servers = listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent")
        applyConfig(it, servers.associate { name -> "${name}BaseUrl" to server.baseUrl } +
            mapOf("layoutNavigationName" to "tv", "layoutComposeEnabled" to "0", "edgeToEdgeEnabled" to "0"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also { capabilities ->
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    @Test
    fun theLayoutsGridBlocksShowTheirItems() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end && !texts.containsAll(listOf("Evening news", "Late film"))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = texts(activity.window.decorView)
            Thread.sleep(20)
        }
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(home.childFragmentManager.fragments.toString(), home.childFragmentManager.findFragmentByTag(HomeFragment.TAG) is LegacyZalraTiaFragment)
        assertTrue("$texts $received", texts.containsAll(listOf("Evening news", "Late film")))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
