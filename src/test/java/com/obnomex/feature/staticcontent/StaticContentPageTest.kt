package com.obnomex.feature.staticcontent

import app.staticcontent.model.Block
import app.staticcontent.model.Group
import com.obnomex.feature.staticcontent.domain.model.StaticContentDisposition
import java.security.InvalidParameterException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import staticcontent.GetStaticContentUseCase
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/** A legal page from the app-launch's legalPages tree, its Markdown blocks loaded from the static content server. */
@RunWith(RobolectricTestRunner::class)
class StaticContentPageTest {

    private val server = localServer { exchange ->
        val body = "# ${exchange.requestURI.path}".toByteArray()
        exchange.sendResponseHeaders(if (exchange.requestURI.path == "/missing.md") 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    private fun page(id: String, md: String) = runBlocking {
        val legalPages = """{"terms":{"useStaticContent":true,"webViewUrlFallback":null,"staticContent":{"type":"group",
            |"id":"root","title":"Terms","arrangement":"VERTICAL","content":[{"type":"block","id":"b1","title":null,"md":"$md"},
            |{"type":"video"}]}}}""".trimMargin()
        applyConfig(scope, mapOf("legalPages" to legalPages, "staticContentBaseUrl" to server.baseUrl))
        scope.getInstance(GetStaticContentUseCase::class.java).invoke(id)
    }

    @Test
    fun pageGroupsItsBlocksWithTheirMarkdownAndLeavesUnknownEntriesOut() {
        assertEquals(
            Group("root", "Terms", StaticContentDisposition.VERTICAL, listOf(Block("b1", null, "# /terms.md"))),
            page("terms", "terms.md"),
        )
    }

    @Test(expected = InvalidParameterException::class)
    fun unknownPageIsRefused() {
        page("cookies", "terms.md")
    }

    @Test(expected = java.io.IOException::class)
    fun failedMarkdownLoadFailsThePage() {
        page("terms", "missing.md")
    }
}
