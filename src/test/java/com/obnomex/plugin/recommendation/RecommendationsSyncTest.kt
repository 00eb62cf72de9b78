/*
 * Runs both TV provider jobs end to end. A local HTTP server answers the two layout paths. A
 * ContentProvider registered at TvContract.AUTHORITY records every insert and delete into the
 * companion queues. runScheduledFromTheLauncher sets the config, sends the initialize-programs
 * broadcast and runs the chosen JobService until it reports itself finished. Because the main
 * looper is paused, nothing posted to it runs until idle or idleUntil drives it, so each step is
 * flushed explicitly. tearDown stops the server and empties the static queues, which outlive the
 * test instance.
 */
package com.obnomex.plugin.recommendation

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import com.obnomex.plugin.recommendation.tv.service.DefaultChannelJobService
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
 * The home channels' job and the Watch Next sync job, which the sync runner schedules when the launcher asks the app to
 * set up its programs: with the home channels on and a TV provider, the first reads the channels layout that the layout
 * server serves and writes each block as a preview channel of the launcher's home screen, with its items as the
 * channel's programs; the second reads the watch-next layout and mirrors its items' watch-next data into the provider's
 * Watch Next row (a row the layout no longer holds is deleted).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecommendationsSyncTest {

    /** The system TV provider, with no channel of the app yet and one Watch Next program of an earlier sync. */
    class TvProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(projection ?: arrayOf("_id")).apply {
                // Only the Watch Next query returns a row: _id 7 and "old" in every other
                // requested column, standing for the program of an earlier sync. Here the
                // projection must not be null, or the !! throws.
                if (uri == TvContract.WatchNextPrograms.CONTENT_URI) addRow(projection!!.map { if (it == "_id") 7L else "old" })
            }
        override fun getType(uri: Uri): String? = null
        /**
         * Logs the call in writes to keep the order of operations, and the uri with its values in
         * inserted to keep the content. The returned id is the running insert count, so the first
         * insert, the channel, gets id 1; the program's channel_id is checked against that.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            writes.add("insert $uri")
            inserted.add(uri to values!!)
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        /**
         * Always reports one row deleted and logs the uri, so the sync's removal of the stale row
         * shows up in writes.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1.also { writes.add("delete $uri") }
        /**
         * Updates are neither logged nor applied; returning 0 reports that no row changed.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val server = localServer { exchange ->
        val path = exchange.requestURI.path
        // The channels layout has one block, films, with one item, v-1, whose title and
        // description become the preview program's fields. The watch-next layout's item carries
        // androidTvWatchNext with programId p-1 and image img-1, which the Watch Next assertions
        // read back.
        val body = if (path.endsWith("/frontspace/homescreenchannels/layout")) {
            """{"blocks":[{"type":"bffPaginated","id":"films","content":{"theme":{"colorScheme":"dark"},
            "title":{"long":"Films","short":"Films"},"blockTemplateId":"HorizontalList","contentTemplateId":"Card",
            "pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic","itemContent":{"id":"v-1",
            "title":"Late film","description":"A film","secondaryActions":[],"actionLinks":[],"pictos":[],
            "image":{"caption":"","id":"img-1","ratio":"16:9","idsByRatio":null},"action":{"label":"Watch",
            "target":{"type":"layout","value_layout":{"section":"main","type":"video","id":"v-1"}}}}}]}}],
            "entity":{"id":"homescreenchannels","type":"frontspace","metadata":{"code":"homescreenchannels","title":"Channels"}},
            "layout":{"id":"homescreenchannels","section":"main","theme":{},"title":"Channels","branding":{}}}""".toByteArray()
        } else if (path.endsWith("/frontspace/homescreenwatchnext/layout")) {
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
        // A path matching neither layout gets 404; -1 tells the HttpServer that no body follows.
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The byte count fixes Content-Length before the body is written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }

    @After
    fun tearDown() {
        // The queues live in the companion object and are shared by every test instance, so they
        // must be emptied here, or the next test would see these writes.
        server.stop(0)
        writes.clear()
        inserted.clear()
        Toothpick.reset()
    }

    /** The launcher's initialize-programs broadcast, then the scheduler starts [job]; it reports itself done (no retry). */
    private fun runScheduledFromTheLauncher(job: Class<out JobService>): JobService {
        val application = RuntimeEnvironment.getApplication()
        // Turns the home channels on and points both the layout and image base URLs at the local
        // server; the poster URI assertion depends on imageBaseUrl.
        applyConfig(openStartScope(application), mapOf(
            "recommendationsChannelEnabled" to "1", "layoutBaseUrl" to server.baseUrl, "imageBaseUrl" to server.baseUrl,
        ))
        goOnline(application)
        // Registered before the broadcast, so anything the broadcast triggers already finds a
        // provider.
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)

        // setPackage makes the broadcast explicit to this app; the idle after it runs the
        // delivery, because the paused main looper runs nothing on its own.
        application.sendBroadcast(Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(application.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        val service = startScheduledJob(application, job)
        // The job finishes asynchronously, so the test waits on the shadow's finished flag rather
        // than on startScheduledJob returning.
        idleUntil { shadowOf(service).isJobFinished }
        // isRescheduleNeeded false means the job passed no retry to jobFinished; a run that asked
        // for a retry fails here.
        assertTrue(shadowOf(service).isJobFinished && !shadowOf(service).isRescheduleNeeded)
        return service
    }

    @Test
    fun theChannelsJobWritesTheChannelsLayoutsBlocksAsPreviewChannelsWithTheirPrograms() {
        runScheduledFromTheLauncher(DefaultChannelJobService::class.java)

        // The channel is the first insert, before its programs; the provider gave it id 1.
        val (channelUri, channel) = inserted.first()
        assertEquals(TvContract.Channels.CONTENT_URI, channelUri)
        assertEquals(TvContract.Channels.TYPE_PREVIEW, channel.getAsString("type"))
        assertEquals("Films", channel.getAsString("display_name"))
        assertEquals(1, channel.getAsInteger("configuration_display_order"))
        // drop(1).single() requires exactly one write after the channel: the block's only item.
        val (programUri, program) = inserted.drop(1).single()
        assertEquals(TvContract.PreviewPrograms.CONTENT_URI, programUri)
        // 1L is the id TvProvider returned for the channel insert.
        assertEquals(1L, program.getAsLong("channel_id"))
        assertEquals("v-1", program.getAsString("internal_provider_id"))
        assertEquals("Late film", program.getAsString("title"))
        assertEquals("A film", program.getAsString("short_description"))
        assertEquals(1, program.getAsInteger("weight"))
    }

    @Test
    fun aJobTheSystemStopsLeavesTheServiceRunningTheNextOne() {
        val service = runScheduledFromTheLauncher(DefaultChannelJobService::class.java)
        // Job id 1, with every other field null, false or 0.
        val parameters = JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null)
        // Stops the already finished job, then clears inserted, so the next start must write a
        // full sync again on the same service instance.
        service.onStopJob(parameters)
        inserted.clear()

        service.onStartJob(parameters)
        // 2 inserts: the channel and its one program again.
        idleUntil { inserted.size == 2 }

        assertEquals("Films", inserted.first().second.getAsString("display_name"))
    }

    @Test
    fun theWatchNextSyncWritesTheWatchNextLayoutsProgramsToTheTvProvider() {
        runScheduledFromTheLauncher(WatchNextSyncJobService::class.java)

        // The delete of row 7, the stale row the provider returned, comes before the insert of the
        // layout's item; writes keeps that order.
        assertEquals(
            listOf("delete ${TvContract.buildWatchNextProgramUri(7)}", "insert ${TvContract.WatchNextPrograms.CONTENT_URI}"),
            writes.toList(),
        )
        val program = inserted.single().second
        assertEquals("p-1", program.getAsString("internal_provider_id"))
        assertEquals("Late film", program.getAsString("title"))
        assertEquals(TvContract.WatchNextPrograms.TYPE_MOVIE, program.getAsInteger("type"))
        assertEquals(TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT, program.getAsInteger("watch_next_type"))
        assertEquals("A film", program.getAsString("short_description"))
        // Only the part before '?' is compared, so any query the image URL carries is ignored. The
        // rest is the base URL, the image id img-1, then /raw.
        assertEquals("${server.baseUrl}img-1/raw", program.getAsString("poster_art_uri").substringBefore('?'))
    }

    companion object {
        /**
         * Static so the provider instance Robolectric creates and the test share them; concurrent
         * because the provider may be called off the test thread.
         */
        val writes = ConcurrentLinkedQueue<String>()
        val inserted = ConcurrentLinkedQueue<Pair<Uri, ContentValues>>()
    }
}
