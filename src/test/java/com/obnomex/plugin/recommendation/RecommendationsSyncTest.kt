package com.obnomex.plugin.recommendation

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import com.obnomex.plugin.recommendation.tv.service.WatchNextSyncJobService
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.applyConfig
import testing.baseUrl
import testing.goOnline
import testing.idleUntil
import testing.localServer
import testing.openStartScope
import testing.startScheduledJob
import toothpick.Toothpick

/**
 * The Watch Next sync job, which the sync runner schedules when the launcher asks the app to set up its programs: with
 * the home channels on and a TV provider, it reads the watch-next layout that the layout server serves and mirrors its
 * items' watch-next data into the provider's Watch Next row (a row the layout no longer holds is deleted).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WatchNextSyncTest {

    /** The system TV provider, whose Watch Next row holds one program of an earlier sync. */
    class TvProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(projection ?: arrayOf("_id")).apply {
                if (uri == TvContract.WatchNextPrograms.CONTENT_URI) addRow(projection!!.map { if (it == "_id") 7L else "old" })
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            writes.add("insert $uri")
            inserted.add(values!!)
            return ContentUris.withAppendedId(uri, 8)
        }
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1.also { writes.add("delete $uri") }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val server = localServer { exchange ->
        val body = if (exchange.requestURI.path.endsWith("/frontspace/homescreenwatchnext/layout")) {
            """{"blocks":[{"type":"bffPaginated","id":"next","content":{"theme":{"colorScheme":"dark"},
            "title":{"long":"next","short":"next"},"blockTemplateId":"HorizontalList","contentTemplateId":"Card",
            "pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic","itemContent":{"id":"v-1",
            "title":"Late film","secondaryActions":[],"actionLinks":[],"pictos":[],"androidTvWatchNext":{"videoId":"v-1",
            "programId":"p-1","image":{"caption":"","id":"img-1","ratio":"16:9","idsByRatio":null},"title":"Late film",
            "secondaryTitle":null,"description":"A film","target":{"type":"layout","value_layout":{"section":"main",
            "type":"video","id":"v-1"}},"seasonNumber":null,"episodeNumber":null}}}]}}],
            "entity":{"id":"homescreenwatchnext","type":"frontspace","metadata":{"code":"homescreenwatchnext","title":"Next"}},
            "layout":{"id":"homescreenwatchnext","section":"main","theme":{},"title":"Next","branding":{}}}""".toByteArray()
        } else {
            null
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
        writes.clear()
        inserted.clear()
        Toothpick.reset()
    }

    @Test
    fun theSyncWritesTheWatchNextLayoutsProgramsToTheTvProvider() {
        val application = RuntimeEnvironment.getApplication()
        applyConfig(openStartScope(application), mapOf(
            "recommendationsChannelEnabled" to "1", "layoutBaseUrl" to server.baseUrl, "imageBaseUrl" to server.baseUrl,
        ))
        goOnline(application)
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)

        application.sendBroadcast(Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(application.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // The scheduler starts the job: its task syncs off the main thread, then reports the job done (no retry).
        val service = startScheduledJob(application, WatchNextSyncJobService::class.java)
        idleUntil { shadowOf(service).isJobFinished }
        assertTrue(shadowOf(service).isJobFinished && !shadowOf(service).isRescheduleNeeded)

        assertEquals(
            listOf("delete ${TvContract.buildWatchNextProgramUri(7)}", "insert ${TvContract.WatchNextPrograms.CONTENT_URI}"),
            writes.toList(),
        )
        val program = inserted.single()
        assertEquals("p-1", program.getAsString("internal_provider_id"))
        assertEquals("Late film", program.getAsString("title"))
        assertEquals(0, program.getAsInteger("type"))
        assertEquals(1, program.getAsInteger("watch_next_type"))
        assertEquals("A film", program.getAsString("short_description"))
        assertEquals("${server.baseUrl}img-1/raw", program.getAsString("poster_art_uri").substringBefore('?'))
    }

    companion object {
        val writes = ConcurrentLinkedQueue<String>()
        val inserted = ConcurrentLinkedQueue<ContentValues>()
    }
}
