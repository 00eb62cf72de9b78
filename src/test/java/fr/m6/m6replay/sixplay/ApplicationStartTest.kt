package fr.m6.m6replay.sixplay

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.di3.TrackingDispatcher
import appscope.AppScope
import com.obnomex.plugin.google.firebase.FirebaseTaggingPlan
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan
import com.obnomex.plugin.sfr.analytics.SfrTvTaggingPlan
import com.obnomex.plugin.tealium.TealiumTaggingPlan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * The manifest's application starts the app: its onCreate opens the app scope with the start's modules, adds the
 * tagging plans in their order, and the SFR coroutine watches the SFR user provider while the process is resumed.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    private val application = RuntimeEnvironment.getApplication()

    // Application.initialize's order: the installer's New Relic plan, then Tealium, Firebase and SFR.
    private val planTypes = listOf(NewRelicTaggingPlan::class.java, TealiumTaggingPlan::class.java, FirebaseTaggingPlan::class.java,
        SfrTvTaggingPlan::class.java)

    @After
    fun tearDown() {
        TrackingDispatcher.taggingPlans.removeIf { plan -> planTypes.any { it.isInstance(plan) } }
        Toothpick.reset()
    }

    @Test
    fun onCreateOpensTheScopeAddsThePlansAndWatchesTheSfrUser() {
        assertTrue(application is Application)
        assertSame(Toothpick.openScope(application), AppScope.scope)
        assertEquals(planTypes, TrackingDispatcher.taggingPlans.mapNotNull { plan -> planTypes.firstOrNull { it.isInstance(plan) } })

        val sfrUsers = Uri.parse("content://com.sfr.partner_api.user_provider/user")
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(application.contentResolver).getContentObservers(sfrUsers).size)
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(application.contentResolver).getContentObservers(sfrUsers).size)
    }
}
