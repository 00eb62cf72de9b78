package com.obnomex.shared.tv.feature.home

import com.obnomex.component.layout.domain.usecase.GetNavigationUseCase
import com.obnomex.component.navigation.presentation.NavigationContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/** The side navigation HomeViewModel loads: GetNavigationUseCase over the layout server's navigation. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {

    private val received = LinkedBlockingQueue<String>()
    private val server = localServer { exchange ->
        received.add(exchange.requestURI.path)
        val body = """[
            {"type":"top","entries":[${entry("home", """{"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}}""")},
                ${entry("logout", app("logout"))}, ${entry("downloads", app("downloads"))}]},
            {"type":"bottom","entries":[${entry("locked", """{"type":"lock","value_lock":{"reason":"requireAuth","originalTarget":${app("search")}}}""")},
                ${entry("settings", app("settings"))}]}]""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("layoutBaseUrl" to server.baseUrl, "layoutNavigationName" to "tv")) }

    private fun app(reference: String) = """{"type":"app","value_app":{"reference":"$reference","section":"main"}}"""
    private fun entry(id: String, target: String) = """{"id":"$id","label":"$id","picto":null,"image":null,"target":$target,"analytics":null,"groups":[]}"""

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    @Test
    fun entriesOfEveryGroupAreListedLessThoseTvDoesNotShowOrASignedOutUserCannotUse() {
        val entries = scope.getInstance(GetNavigationUseCase::class.java).invoke(NavigationContext.MAIN).blockingGet()

        assertEquals(listOf("home", "locked", "settings"), entries.map { it.label })
        val path = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(path, path.matches(Regex("/[^/]+/[^/]+/main/[^/]+/navigation/tv")))
    }
}
