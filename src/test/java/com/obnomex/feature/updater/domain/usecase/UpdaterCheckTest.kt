/*
 * Checks CheckUpdateUseCase against the installed package's own version code. Each check writes
 * the minimum, latest and frequency values into the app-launch config of the scope opened in
 * setUp, runs one check, and returns either the update mode or the non-update result. Thresholds
 * are given as offsets from versionCode, so the tests hold for whatever version the build carries.
 * tearDown resets Toothpick, so nothing the scope holds, such as the count the frequency test
 * relies on, carries into the next test.
 */
package com.obnomex.feature.updater.domain.usecase

import androidx.core.content.pm.PackageInfoCompat
import app.di3.AppModule
import app.updater.NoUpdate
import app.updater.di.UpdaterModule
import applaunch.ApplaunchUpdaterModule
import com.obnomex.feature.updater.UpdateAvailabilityStatus.Available.Mode
import com.obnomex.feature.updater.UpdateResult
import com.obnomex.shared.tv.common.inject.TvApplicationModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.openAppScope
import toothpick.Scope
import toothpick.Toothpick

/** The update check on the app-launch version values, through CheckUpdateUseCase. */
@RunWith(RobolectricTestRunner::class)
class UpdaterCheckTest {

    private lateinit var scope: Scope
    /**
     * The running build's version code as a Long, read in setUp; every threshold below is an
     * offset from it.
     */
    private var versionCode = 0L

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Read from the package manager before the scope opens, so comparisons use the real
        // installed code rather than a constant.
        versionCode = PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        scope = openAppScope(app, { UpdaterModule() }, { ApplaunchUpdaterModule() }, { TvApplicationModule() }, { AppModule(it) })
    }

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    /**
     * Values go in as strings, the form the config map takes. An Update is reduced to its mode, so
     * one assertEquals can compare Mode values and other results such as NoUpdate; that is why the
     * return type is Any. The default frequency of 1 lets every optional check show.
     */
    private fun check(minimum: Long, latest: Long, frequency: Int = 1): Any = runBlocking {
        applyConfig(
            scope,
            mapOf("updateMinimumVersion" to "$minimum", "updateLatestVersion" to "$latest", "updateFrequency" to "$frequency"),
        )
        // A use case is looked up on every call; the frequency test shows that the count of checks
        // survives between these lookups within one scope.
        when (val result = scope.getInstance(CheckUpdateUseCase::class.java).checkForUpdate()) {
            is UpdateResult.Update -> result.updateInfo.updateAvailabilityStatus.mode
            else -> result
        }
    }

    @Test
    fun olderAppIsOfferedTheUpdateOptionalAboveTheMinimumAndMandatoryBelowIt() {
        // Minimum and latest both equal the installed code, so nothing newer exists and the result
        // is NoUpdate.
        assertEquals(NoUpdate, check(minimum = versionCode, latest = versionCode))
        // Installed code meets the minimum but is 5 below latest: Optional. Raising the minimum to
        // one above the installed code makes the same update Mandatory.
        assertEquals(Mode.Optional, check(minimum = versionCode, latest = versionCode + 5))
        assertEquals(Mode.Mandatory, check(minimum = versionCode + 1, latest = versionCode + 5))
    }

    @Test
    fun optionalUpdateIsOfferedOnceEveryUpdateFrequencyChecksButMandatoryEveryTime() {
        // With frequency 3, the 1st and 4th checks show the optional update and the 2nd and 3rd
        // return NoUpdate, so the offer recurs every third check.
        val shown = (1..4).map { check(minimum = versionCode, latest = versionCode + 5, frequency = 3) }

        assertEquals(listOf(Mode.Optional, NoUpdate, NoUpdate, Mode.Optional), shown)
        // This is the fifth check, a position the count would skip for an optional update, yet
        // Mandatory is still returned.
        assertEquals(Mode.Mandatory, check(minimum = versionCode + 1, latest = versionCode + 5, frequency = 3))
    }
}
