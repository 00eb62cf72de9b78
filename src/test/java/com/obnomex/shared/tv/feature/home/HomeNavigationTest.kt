/*
 * Asks GetNavigationUseCase for the main navigation from a local server that answers every request
 * with one fixed two-group navigation. It checks which entry labels come back and what path was
 * requested. The handler records each request path in a queue that the test reads afterwards.
 */
package com.obnomex.shared.tv.feature.home

import com.obnomex.component.layout.domain.usecase.GetNavigationUseCase
import com.obnomex.component.navigation.presentation.NavigationContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedScope
import testing.navigationApp
import testing.navigationEntry
import testing.navigationPage

/** The side navigation HomeViewModel loads: GetNavigationUseCase over the layout server's navigation. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {

    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("layoutBaseUrl", config = mapOf("layoutNavigationName" to "tv")) { exchange ->
        received.add(exchange.requestURI.path)
        // Five entries over two groups. The test expects logout and downloads to be dropped, and
        // the locked entry, whose lock wraps a search target, to be kept.
        val body = """[
            {"type":"top","entries":[${navigationEntry("home", navigationPage("home"))},
                ${navigationEntry("logout", navigationApp("logout"))}, ${navigationEntry("downloads", navigationApp("downloads"))}]},
            {"type":"bottom","entries":[${navigationEntry("locked", """{"type":"lock","value_lock":{"reason":"requireAuth","originalTarget":${navigationApp("search")}}}""")},
                ${navigationEntry("settings", navigationApp("settings"))}]}]""".toByteArray()
        // The length is the body's byte count, not its character count.
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    @Test
    fun entriesOfEveryGroupAreListedLessThoseTvDoesNotShowOrASignedOutUserCannotUse() {
        val entries = scope.getInstance(GetNavigationUseCase::class.java).invoke(NavigationContext.MAIN).blockingGet()

        assertEquals(listOf("home", "locked", "settings"), entries.map { it.label })
        // Waits up to five seconds for the handler's record; a null from poll fails here.
        val path = received.poll(5, TimeUnit.SECONDS)!!
        // Four segments come before navigation, the third being main, and the trailing tv comes
        // from layoutNavigationName. The path itself is the failure message.
        assertTrue(path, path.matches(Regex("/[^/]+/[^/]+/main/[^/]+/navigation/tv")))
    }
}
