package com.obnomex.feature.player

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.openStartScope
import toothpick.Toothpick

/**
 * The player service's profile collector: once the service runs, a change of the profile in use (told to the
 * navigation context as the profile screens tell it) stops the service; the profile in use at its start does not.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceProfileSwitchTest {

    private val application = RuntimeEnvironment.getApplication()
    private val scope = openStartScope(application)

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun profileChangeStopsTheRunningService() {
        // The profile flow that the service's collector follows, shared by the navigation context store.
        val shared = sharedFlowUnder(scope.getInstance(ProfileStoreSupplier::class.java).profileIdFlow())
        val collectors = shared.subscriptionCount.value
        val controller = Robolectric.buildService(MediaPlayerService::class.java).create()
        // The service's collector starts on a background thread: the profile changes once it follows the flow, whose
        // first value (the profile in use at its start) it has, or gets before the change.
        val until = System.currentTimeMillis() + 10_000
        while ((shared.subscriptionCount.value <= collectors || shared.replayCache.isEmpty()) && System.currentTimeMillis() < until) Thread.sleep(10)
        // The system's list of running services, which the service's stop reads.
        shadowOf(application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(application, MediaPlayerService::class.java) }
        ))
        val shadowApp = shadowOf(application)

        Thread.sleep(1000)
        assertNull(shadowApp.nextStoppedService)

        scope.getInstance(NavigationContextConsumer::class.java).updateContext(null, "profile-2", false)

        var stopped: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 5000
        while (stopped == null && System.currentTimeMillis() < deadline) {
            stopped = shadowApp.nextStoppedService
            if (stopped == null) Thread.sleep(50)
        }
        assertEquals(MediaPlayerService::class.java.name, stopped?.component?.className)
        controller.destroy()
    }

    /** The shared flow under [flow]'s operators (each holds its upstream as its one flow field). */
    private fun sharedFlowUnder(flow: Flow<*>): MutableSharedFlow<*> = generateSequence<Any>(flow) { operator ->
        operator.javaClass.declaredFields.firstOrNull { Flow::class.java.isAssignableFrom(it.type) }?.apply { isAccessible = true }?.get(operator)
    }.filterIsInstance<MutableSharedFlow<*>>().first()
}
