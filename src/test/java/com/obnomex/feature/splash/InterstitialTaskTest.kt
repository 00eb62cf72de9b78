/*
 * Runs the splash's interstitial task with a given "interstitialOn" value and compares its single
 * result with the shown and not-shown outcomes. The freeze interval is set on every run, so a run
 * differs only by the switch value and by whether an ad break was recorded before it. The first
 * test depends on call order: it runs once, records an ad break, then runs again.
 */
package com.obnomex.feature.splash

import app.cooldown.AdBreakHandle
import com.obnomex.component.ad.limiter.InterstitialElroZa
import com.obnomex.feature.splash.domain.usecase.tasks.InterstitialTask
import com.obnomex.feature.splash.domain.usecase.tasks.TaskResultPayload
import command.result.SplashTaskResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.openStartScope
import toothpick.Toothpick

/**
 * The splash's interstitial: shown (the task holds the splash's next tasks back) when the app-launch turns it on and
 * the interstitial limiter's freeze since the last ad break is over.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialTaskTest {

    /**
     * Both runs in a test use this one scope, so the ad break recorded through it is seen by the
     * second run's task.
     */
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
    private val shown = SplashTaskResult(false, false, TaskResultPayload.Interstitial(true))
    private val notShown = SplashTaskResult(true, true, TaskResultPayload.Interstitial(false))

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    /**
     * The config is applied before the task is fetched, so each task reads this run's switch;
     * blockingGet waits for the task's single result.
     */
    private fun run(on: String): SplashTaskResult {
        applyConfig(scope, mapOf("interstitialOn" to on, "freezeIntervalInterstitial" to "3600"))
        return scope.getInstance(InterstitialTask::class.java).execute().blockingGet()
    }

    @Test
    fun shownWhenOnAndNotAgainWithinTheFreezeAfterAnAdBreak() {
        assertEquals(shown, run("1"))

        // The ad-break handle named after the interstitial limiter's class records a break now,
        // which starts the freeze the second run must respect.
        scope.getInstance(AdBreakHandle::class.java, InterstitialElroZa::class.java.name).recordNow()

        assertEquals(notShown, run("1"))
    }

    @Test
    fun onlyTheValueOneTurnsItOn() {
        // Any value other than "1", here "true", leaves the interstitial off.
        assertEquals(notShown, run("true"))
    }
}
