/*
 * The local server answers each request with Markdown made from its own path, and with 404 for
 * /missing.md. Each test writes a legalPages config whose "terms" page is a group holding one
 * block and one "video" entry. It points the static content base URL at the local server and asks
 * the use case for a page. For example, the block's md "terms.md" is fetched as /terms.md and
 * comes back as "# /terms.md".
 */
package com.obnomex.feature.staticcontent

import app.staticcontent.model.Block
import app.staticcontent.model.Group
import com.obnomex.feature.staticcontent.domain.model.StaticContentDisposition
import java.security.InvalidParameterException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import staticcontent.GetStaticContentUseCase
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl

/** A legal page from the app-launch's legalPages tree, its Markdown blocks loaded from the static content server. */
@RunWith(RobolectricTestRunner::class)
class StaticContentPageTest {

    /**
     * Echoing the path in the body lets an assertion show which file the block loaded.
     */
    @get:Rule val services = ServedScope { exchange ->
        val body = "# ${exchange.requestURI.path}".toByteArray()
        exchange.sendResponseHeaders(if (exchange.requestURI.path == "/missing.md") 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val server get() = services.server
    private val scope get() = services.scope

    /**
     * The config goes in before the use case is fetched; runBlocking keeps the call on the test
     * thread until the page or its exception comes back.
     */
    private fun page(id: String, md: String) = runBlocking {
        val legalPages = """{"terms":{"useStaticContent":true,"webViewUrlFallback":null,"staticContent":{"type":"group",
            |"id":"root","title":"Terms","arrangement":"VERTICAL","content":[{"type":"block","id":"b1","title":null,"md":"$md"},
            |{"type":"video"}]}}}""".trimMargin()
        applyConfig(scope, mapOf("legalPages" to legalPages, "staticContentBaseUrl" to server.baseUrl))
        scope.getInstance(GetStaticContentUseCase::class.java).invoke(id)
    }

    @Test
    fun pageGroupsItsBlocksWithTheirMarkdownAndLeavesUnknownEntriesOut() {
        // The "video" entry is left out of the group's content, and block b1 keeps its null title
        // and gets the fetched Markdown.
        assertEquals(
            Group("root", "Terms", StaticContentDisposition.VERTICAL, listOf(Block("b1", null, "# /terms.md"))),
            page("terms", "terms.md"),
        )
    }

    /**
     * "cookies" is no key of legalPages, so the lookup is refused.
     */
    @Test(expected = InvalidParameterException::class)
    fun unknownPageIsRefused() {
        page("cookies", "terms.md")
    }

    /**
     * The 404 for /missing.md makes the whole page call throw an IOException.
     */
    @Test(expected = java.io.IOException::class)
    fun failedMarkdownLoadFailsThePage() {
        page("terms", "missing.md")
    }
}
