/*
 * Runs the SFR log-in command and the SfrConnect watcher against a ServedScope built with
 * "sfrPartnerEndpoint" and a handler. The handler logs each request's path and Authorization
 * header into received and always answers with the same partner JSON. The first test runs the
 * command with no user provider, then registers SfrUserProvider and runs it again, checking that
 * the splash result is the same both times and that only the second run sends the token. The
 * second test keeps SfrConnect running and fires a change on the user URI to trigger a new
 * exchange.
 */
package com.obnomex.plugin.sfr

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import com.obnomex.plugin.sfr.domain.SfrPartnerAdsIdSupplier
import com.obnomex.plugin.sfr.feature.authentication.SfrConnect
import command.result.FallbackSuccessCommand
import command.result.SplashTaskResult
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ServedScope

/**
 * The splash's SFR partner log-in (the task the SFR module binds): on an SFR box, the user token the SFR user
 * provider gives is traded at the SFR API for the partner data (ads id, rights) the app keeps.
 */
@RunWith(RobolectricTestRunner::class)
class SfrPartnerLoginTest {

    /** The SFR box's user provider, with one signed-in user. */
    class SfrUserProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same single row: token tok-1, status valid, authenticated true,
         * the rest null. The Bearer header checked below carries this token.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf("user_token", "user_token_status", "user_token_status_message", "user_token_expiration_date_ms",
                "user_authenticated", "user_personal_code", "user_parental_code")).apply { addRow(arrayOf("tok-1", "valid", null, null, "true", null, null)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * A blocking queue, so the test thread can wait with a timeout for a request handled on the
     * server's thread.
     */
    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("sfrPartnerEndpoint") { exchange ->
        received.add("${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}")
        val body = """{"partnerUserId":"p-1","adsId":"ads-1","rights":{"live":true},"requestId":"r-1"}""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    /**
     * blockingGet waits for the command's single result on the test thread.
     */
    private fun logIn() = scope.getInstance(FallbackSuccessCommand::class.java).execute().blockingGet()

    @Test
    fun boxUsersTokenIsTradedForTheirPartnerDataAndTheSplashGoesOnWithOrWithoutIt() {
        // With no provider registered, the command still succeeds with children allowed; the
        // one-second poll confirms that no request reached the server.
        assertEquals(SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true), logIn())
        assertNull(received.poll(1, TimeUnit.SECONDS))

        Robolectric.setupContentProvider(SfrUserProvider::class.java, "com.sfr.partner_api.user_provider")
        assertEquals(SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true), logIn())

        // Path and header joined by a space, the way the handler logs them; the token comes from
        // the provider's row.
        assertEquals("/sfr-api/userInfo Bearer tok-1", received.poll(5, TimeUnit.SECONDS))
        // adsId is a flow; first() must already give ads-1 from the server's answer.
        assertEquals("ads-1", runBlocking { scope.getInstance(SfrPartnerAdsIdSupplier::class.java).adsId.first() })
    }

    @Test
    fun aUserChangeOnTheBoxTradesTheirTokenForTheirPartnerDataAgain() = runBlocking {
        Robolectric.setupContentProvider(SfrUserProvider::class.java, "com.sfr.partner_api.user_provider")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val userUri = Uri.parse("content://com.sfr.partner_api.user_provider/user")
        // The invoke runs until cancelled, so it is launched in the runBlocking scope and
        // cancelled at the end.
        val connection = launch { scope.getInstance(SfrConnect::class.java)() }
        // Yields to the launched coroutine until it has registered an observer on the user URI; a
        // notification sent before that would reach no one.
        while (shadowOf(resolver).getContentObservers(userUri).isEmpty()) yield()

        resolver.notifyChange(userUri, null)

        // poll blocks, so it runs on the IO dispatcher, leaving runBlocking's thread free for the
        // connection coroutine to handle the change.
        assertEquals("/sfr-api/userInfo Bearer tok-1", withContext(Dispatchers.IO) { received.poll(5, TimeUnit.SECONDS) })
        // Without the cancel, runBlocking would wait forever on this child.
        connection.cancel()
    }
}
