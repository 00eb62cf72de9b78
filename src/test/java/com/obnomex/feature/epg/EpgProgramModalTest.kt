/*
 * Serves the layout server's epg_grid modal with one of three bodies chosen by answer, then calls
 * EpgPresenterFactory.create both directly and through EpgProgramFragment. The direct calls check
 * the offline failure, the modal path for section "main" and programme "prog-7", and the
 * third-party block kept from the default body. The fragment test switches answer between
 * requests, so the first load gets the server error and the retry gets the programme; each request
 * path is recorded in received.
 */
package com.obnomex.feature.epg

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core2.Result
import app.epg.EpgPresenterFactory
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import com.obnomex.feature.epg.presentation.tv.EpgProgramFragment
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
import testing.idleUntil
import testing.showFragment

/** The guide's programme sheet: the EpgPresenterFactory the layout module binds, over the layout server's epg_grid modal. */
@RunWith(RobolectricTestRunner::class)
class EpgProgramModalTest {

    /**
     * Request paths in arrival order, read with timed polls.
     */
    private val received = LinkedBlockingQueue<String>()
    /** What the modal answers: the third-party block, a server error, or the programme's Solo block. */
    @Volatile private var answer = "block"
    // The sheet's view model also reads the bookmark server's address (its programme's bookmark button).
    @get:Rule val services = ServedScope(*listOf("layout", "bookmark", "users", "image", "time").map { "${it}BaseUrl" }.toTypedArray()) { exchange ->
        received.add(exchange.requestURI.path)
        // answer is read per request on the server thread, which is why it is volatile: the test
        // thread changes it between loads.
        val body = when (answer) {
            "error" -> """{"error":"server_error","message":"The guide is unavailable"}"""
            "programme" -> """{"analytics":null,"blocks":[{"type":"bffPaginated","id":"sheet","analytics":null,"alternativeContent":null,
                "content":{"theme":{"colorScheme":"dark"},"title":null,"blockTemplateId":"Solo","contentTemplateId":"Jumbotron",
                "pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic","itemContent":{"id":"prog-7",
                "title":"Evening news","description":"The day in twenty minutes","secondaryActions":[],"actionLinks":[],"pictos":[]}}]}}]}"""
            else -> """{"analytics":null,"blocks":[{"type":"thirdParty","id":"sheet","analytics":null,
            "content":{"reference":"epgProgram","payload":{"channel":"c1"},"title":null},"alternativeContent":null}]}"""
        }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // 500 only for the error body; each answer is sent as JSON.
        exchange.sendResponseHeaders(if (answer == "error") 500 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    /**
     * create suspends, so runBlocking waits for its Result.
     */
    private fun sheet() = runBlocking { scope.getInstance(EpgPresenterFactory::class.java).create("prog-7", "main") }

    @Test
    fun programmeOfASectionIsAskedAtItsModalOnceOnlineAndItsFirstBlockKept() {
        // Offline, the factory fails with NoConnectivityException and sends no request, which the
        // 1-second empty poll confirms.
        assertTrue((sheet() as Result.Failure).error is NoConnectivityException)
        assertNull(received.poll(1, TimeUnit.SECONDS))

        goOnline(RuntimeEnvironment.getApplication())
        val result = sheet()

        val path = received.poll(5, TimeUnit.SECONDS)!!
        // Two leading segments, then the section, one more segment, epg_grid, the programme id and
        // modal.
        assertTrue(path, path.matches(Regex("/[^/]+/[^/]+/main/[^/]+/epg_grid/prog-7/modal")))
        // The default body's third-party block, whose id and payload come through unchanged.
        val block = ((result as Result.Success).value as EpgProgramBlock).block as Block.ThirdPartyBlock
        assertEquals("sheet" to mapOf("channel" to "c1"), block.id to block.content.payload)
    }

    /**
     * The sheet as the guide opens it (EpgProgramFragment of the section and programme): a server error shows its alert,
     * and its retry, answered, shows the programme's title and description.
     */
    @Test
    fun theSheetShowsTheServersErrorThenOnRetryTheProgrammesTitleAndDescription() {
        goOnline(RuntimeEnvironment.getApplication())
        // Set before the fragment shows, so its first load gets the 500 answer.
        answer = "error"
        val sheet = EpgProgramFragment.newInstance("main", "prog-7")
        showFragment(sheet)

        // Child 1 of the animator is the alert, as the error title found in the view confirms.
        idleUntil { sheet.holder?.animator?.displayedChild == 1 }
        assertEquals(1, sheet.holder!!.animator.displayedChild)
        assertTrue(texts(sheet.requireView()).toString(), sheet.getString(R.string.error_title) in texts(sheet.requireView()))

        // Switched before the retry, so the retried load gets the programme's Solo block.
        answer = "programme"
        // The retry button is a compose button: its click is the one its state holds.
        sheet.holder!!.alertView.primaryButton.uiState.value.onClick()
        // Child 2 holds the content; waiting for the title too makes sure the programme has been
        // drawn, not just the child switched.
        idleUntil { sheet.holder?.animator?.displayedChild == 2 && "Evening news" in texts(sheet.holder!!.container) }
        // The message carries the UI state and the request log, to show on failure what the sheet
        // received.
        assertEquals("${sheet.viewModel.uiState.value} $received", 2, sheet.holder!!.animator.displayedChild)
        assertTrue(texts(sheet.holder!!.container).toString(),
            texts(sheet.holder!!.container).containsAll(listOf("Evening news", "The day in twenty minutes")))
    }

    /**
     * Collects depth first the text of each TextView under the view; any view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
