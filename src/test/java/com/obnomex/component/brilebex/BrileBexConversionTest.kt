/*
 * ServedScope answers every request on brileBexConverterBaseUrl with the same converter reply and
 * queues the URI of each request. convert stores a web link in BrileBexUrlStore and then blocks on
 * the splash conversion task until it gives its result. Each test checks that result, the stored
 * URL, and what the server received.
 */
package com.obnomex.component.brilebex

import com.obnomex.component.brilebex.domain.BrileBexUrlStore
import com.obnomex.feature.splash.domain.usecase.tasks.BrileBexConversionTask
import command.result.SplashTaskResult
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServedScope
import testing.goOnline

/** The splash's install-link conversion: the web link the app was installed from becomes the app path the converter gives for Android. */
@RunWith(RobolectricTestRunner::class)
class BrileBexConversionTest {

    private val received = LinkedBlockingQueue<String>()
    /**
     * The reply lists two internal paths; the store is expected to end up with the one whose
     * scopes include "android".
     */
    @get:Rule val services = ServedScope("brileBexConverterBaseUrl") { exchange ->
        received.add(exchange.requestURI.toString())
        val body = """{"entityId":7,"entityType":"offer","internalPaths":[{"path":"/ios/offer","scopes":["ios"]},
            {"path":"app://offers/max","scopes":["web","android"]}]}""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    /**
     * These are getters rather than fields, so the rule's scope is read at each use instead of
     * when the test instance is built.
     */
    private val scope get() = services.scope
    private val store get() = scope.getInstance(BrileBexUrlStore::class.java)

    private fun convert(): SplashTaskResult {
        store.url = "https://www.example.com/offres/max?utm=tv"
        return scope.getInstance(BrileBexConversionTask::class.java).execute().blockingGet()
    }

    @Test
    fun theLinksPathIsConvertedToItsAndroidPath() {
        goOnline(RuntimeEnvironment.getApplication())

        assertEquals(SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true), convert())
        assertEquals("app://offers/max", store.url)
        // Only the link's path is sent, URL-encoded: "/offres/max" becomes "%2Foffres%2Fmax", and
        // neither the host nor the utm query is passed on.
        assertEquals("/internal-paths?external-path=%2Foffres%2Fmax", received.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun offlineTheLinkIsDroppedAndTheSplashGoesOn() {
        // Without goOnline, the task still reports success, but the store is cleared and no
        // request arrives within one second.
        assertEquals(SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true), convert())
        assertNull(store.url)
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }
}
