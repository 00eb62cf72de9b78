package com.obnomex.feature.epg

import app.core2.Result
import app.epg.EpgPresenterFactory
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import epg.EpgProgramBlock
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServedScope
import testing.goOnline

/** The guide's programme sheet: the EpgPresenterFactory the layout module binds, over the layout server's epg_grid modal. */
@RunWith(RobolectricTestRunner::class)
class EpgProgramModalTest {

    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("layoutBaseUrl") { exchange ->
        received.add(exchange.requestURI.path)
        val body = """{"analytics":null,"blocks":[{"type":"thirdParty","id":"sheet","analytics":null,
            "content":{"reference":"epgProgram","payload":{"channel":"c1"},"title":null},"alternativeContent":null}]}""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    private fun sheet() = runBlocking { scope.getInstance(EpgPresenterFactory::class.java).create("prog-7", "main") }

    @Test
    fun programmeOfASectionIsAskedAtItsModalOnceOnlineAndItsFirstBlockKept() {
        assertTrue((sheet() as Result.Failure).error is NoConnectivityException)
        assertNull(received.poll(1, TimeUnit.SECONDS))

        goOnline(RuntimeEnvironment.getApplication())
        val result = sheet()

        val path = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(path, path.matches(Regex("/[^/]+/[^/]+/main/[^/]+/epg_grid/prog-7/modal")))
        val block = ((result as Result.Success).value as EpgProgramBlock).block as Block.ThirdPartyBlock
        assertEquals("sheet" to mapOf("channel" to "c1"), block.id to block.content.payload)
    }
}
