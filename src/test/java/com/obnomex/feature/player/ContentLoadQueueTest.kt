package com.obnomex.feature.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.player.events2.PlayerStatusListener
import com.obnomex.feature.player.domain.mediaplayer.MediaPlayer.Status
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.shared.tv.feature.home.HomeActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerAdRequesterRepository as BannerAdRequesterRepository
import app.ads.AdHandlerFactory
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import com.obnomex.feature.dalvitra.data.datasource.DalviTraDataSource
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequesterRepository as AdRequesterRepository
import app.dalvitra.tracker.AdTracker
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import com.obnomex.feature.dalvitra.data.config.DalviTraConfigImpl
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import com.obnomex.feature.dalvitra.data.inject.DalviTraHttpDataSourceFactoryProvider
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClient
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClientProvider
import com.obnomex.feature.dalvitra.data.inject.MacroReplacerProvider
import com.obnomex.feature.dalvitra.data.repository.DalviTraAdRequesterRepositoryImpl
import com.obnomex.feature.dalvitra.data.repository.LBannerAdRequesterRepositoryImpl
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import com.obnomex.feature.dalvitra.domain.adhandler.AdsQueueAdHandlerFactory
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoaderProvider
import com.obnomex.feature.dalvitra.domain.macro.MacroReplacer
import com.obnomex.feature.player.domain.annotation.DalviTraHttpDataSourceFactory
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProviderImpl
import okhttp3.OkHttpClient
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import toothpick.config.Module

/**
 * A content loaded into the player the service makes (MediaPlayerImpl over the start's scope, no activity): its layout
 * is asked, the queue is built from it and played; a layout that cannot be had plays the error item, which, with no
 * activity to show it in, opens the error as a dialog and resets the player (stopped, as its load was still running, then
 * empty). The queue's use cases need the ad handler
 * factory of the DalviTra module, which is not built yet: the test installs that module's bindings (less its layout
 * serializers, its L-banner manager, listed, and its open-measurement manager, which the player module's no-op stands for here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentLoadQueueTest {

    private val application = RuntimeEnvironment.getApplication()
    private val received = LinkedBlockingQueue<String>()
    private val server = localServer { exchange ->
        received.add(exchange.requestURI.path)
        val body = """{"error":{"status":500,"message":"down"}}""".toByteArray()
        exchange.sendResponseHeaders(500, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope = openStartScope(application).also {
        it.installModules(DalviTraBindings())
        applyConfig(it, mapOf("layoutBaseUrl" to server.baseUrl))
    }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    @Test
    fun contentWhoseLayoutFailsPlaysTheErrorAsADialogAndResetsThePlayer() {
        val manager = application.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val player = MediaPlayerImpl(scope, application)
        val statuses = LinkedBlockingQueue<Status>()
        player.listeners.add(PlayerStatusListener { statuses.add(it) })

        player.load(MediaPlayerItem.LayoutMediaPlayerItem("main", "video", "v-1"))

        val path = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(path, path.contains("/main/") && path.contains("/video/v-1"))
        val deadline = System.currentTimeMillis() + 5000
        while (Status.EMPTY !in statuses && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(Status.LOADING, Status.PLAYING, Status.STOPPED, Status.EMPTY), statuses.toList())
        assertEquals(HomeActivity::class.java.name, shadowOf(application).nextStartedActivity?.component?.className)
        assertEquals(null, player.queue)
    }
}

/** DalviTraModule's bindings, as it makes them (the module itself is listed), less those named above. */
internal class DalviTraBindings : Module() {
    init {
        bind(DalviTraConfig::class.java).to(DalviTraConfigImpl::class.java)
        bind(HttpDataSource.Factory::class.java).withName(DalviTraHttpDataSourceFactory::class.java)
            .toProvider(DalviTraHttpDataSourceFactoryProvider::class.java).providesSingleton()
        bind(AdHandlerFactory::class.java).to(AdsQueueAdHandlerFactory::class.java)
        bind(OkHttpClient::class.java).withName(DalviTraOkHttpClient::class.java).toProvider(DalviTraOkHttpClientProvider::class.java).providesSingleton()
        bind(AdsLoader.Provider::class.java).to(DalviTraAdsLoaderProvider::class.java)
        bind(DalviTraDataSource::class.java).to(RemoteDalviTraDataSource::class.java)
        bind(AdRequesterRepository::class.java).to(DalviTraAdRequesterRepositoryImpl::class.java)
        bind(AdTracker::class.java).to(DalviTraTracker::class.java)
        bind(BannerAdRequesterRepository::class.java).to(LBannerAdRequesterRepositoryImpl::class.java)
        bind(MacroReplacer::class.java).toProvider(MacroReplacerProvider::class.java)
        bind(DeviceResolutionProvider::class.java).to(DeviceResolutionProviderImpl::class.java).singleton()
    }
}
