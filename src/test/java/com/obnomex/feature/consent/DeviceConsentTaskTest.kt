/*
 * Runs the device consent task in a fresh start scope with an empty config and compares its whole
 * result.
 */
package com.obnomex.feature.consent

import com.obnomex.feature.splash.domain.usecase.tasks.DeviceConsentTask
import com.obnomex.feature.splash.domain.usecase.tasks.TaskResultPayload
import command.result.SplashTaskResult
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.applyConfig
import testing.openStartScope
import toothpick.Toothpick

/** The splash's device consent step on a device where the user has made no consent choice yet. */
@RunWith(RobolectricTestRunner::class)
class DeviceConsentTaskTest {

    /**
     * Opened per test instance; Toothpick.reset in tearDown drops it before the next test.
     */
    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun consentNotChosenYetGoesOnWithTheDefaultConsentWhoseFormsAreNotSet() {
        applyConfig(scope, emptyMap())

        // The future is taken before the main looper is idled, so the task's posted work runs
        // before get waits.
        val result = scope.getInstance(DeviceConsentTask::class.java).execute().toFuture()
        ShadowLooper.idleMainLooper()

        // The whole result is compared, so a change to succeeded, canExecuteChildrenTasks or the
        // payload's false flag fails the test.
        assertEquals(
            SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true, payload = TaskResultPayload.DeviceConsent(false)),
            result.get(10, TimeUnit.SECONDS),
        )
    }
}
