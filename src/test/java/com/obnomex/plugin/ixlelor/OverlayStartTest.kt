package com.obnomex.plugin.ixlelor

import android.content.pm.PackageInfo
import android.view.View
import android.widget.FrameLayout
import app.layout.json.LayoutJsonAdapters
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.plugin.ixlelor.model.IxleLorData
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowWebView
import providers.ProviderSource
import testing.ServedScope
import webview.PluginWebView

/**
 * The interactive overlay over a live programme: the live item's "ixleLor" third-party entry is read into the bag the
 * live control looks in, the TV's overlay factory (bound at the start, on by the app-launch) makes the player's overlay
 * plugin, and starting it on the programme puts the overlay's web view in the player's top container, which showing
 * the controls hides. (The programme request goes to the overlay backend's placeholder host, which no test can point at
 * a local server; its answer comes through the main looper, which the test leaves unrun.)
 */
@RunWith(RobolectricTestRunner::class)
class OverlayStartTest {

    @get:Rule val services = ServedScope(
        config = mapOf("playerIxleLorEnabled" to "1", "playerIxleLorConfig" to """{"account_id":"acc-1","env":"prod"}"""),
    ) { exchange -> exchange.sendResponseHeaders(404, -1) }

    @Test
    fun liveProgrammeEntryStartsTheOverlayInThePlayersContainer() {
        val bag = Moshi.Builder().also { LayoutJsonAdapters.registerAdapters(it) }.build().adapter(Bag::class.java)
            .fromJson("""{"ixleLor":{"programId":"prog-1","projectId":"mobile-1","tvProjectId":"tv-1"}}""")!!
        val data = bag.findFirstOfType(IxleLorData::class.java)!!

        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val overlay = services.scope.getInstance(ProviderSource::class.java).provide()!!
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        overlay.container = container
        overlay.start(data)

        assertEquals("prog-1" to "tv-1", overlay.eventId to overlay.eventKey)
        assertTrue(container.getChildAt(0) is PluginWebView)
        overlay.onControlsVisibilityChanged(true)
        assertEquals(View.INVISIBLE, container.visibility)
        overlay.release()
    }
}
