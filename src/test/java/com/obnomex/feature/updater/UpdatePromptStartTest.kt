/*
 * Each test builds the splash over a scope whose update config names a version five above the
 * installed one. It waits for the update dialog found by its fragment tag and presses one of its
 * buttons. Declining lets the splash go on to the device consent and then the home screen, with no
 * prompt showing afterwards. Accepting starts a view intent for the store URL, and a full
 * pause-to-resume cycle of the splash brings up a second prompt instance.
 */
package com.obnomex.feature.updater

import android.app.AlertDialog as FrameworkAlertDialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentManager
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.plugin.updater.applaunch.tv.ActionDialogFragment
import com.obnomex.shared.tv.activity.SplashActivity
import com.obnomex.shared.tv.feature.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.awaitValue
import testing.purposeIdsMapping
import testing.refuseDeviceConsent
import testing.respondJson
import testing.serverTime
import testing.splashScope

/** The app-launch config names a newer version than the installed one: the splash shows the update prompt. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UpdatePromptStartTest {

    /**
     * Every request to the local server is answered with the server time as JSON.
     */
    @get:Rule val services = ServedScope { exchange -> exchange.respondJson(exchange.serverTime()) }

    /**
     * The installed version code is read from the package manager, so the config below is built
     * around whatever version the test build has.
     */
    private val versionCode = RuntimeEnvironment.getApplication().let {
        PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0))
    }
    /**
     * The minimum equals the installed version code and the latest is five above it, for example
     * installed 10 gives minimum 10 and latest 15.
     */
    private val scope = services.splashScope(mapOf(purposeIdsMapping, "updateMinimumVersion" to "$versionCode",
        "updateLatestVersion" to "${versionCode + 5}", "updateFrequency" to "1", "updateTitle" to "Nouvelle version",
        "updateMessage" to "Une nouvelle version est disponible", "updateStoreUrl" to "market://details?id=app"))

    /**
     * Looks up the tag in this manager first, then recurses into each fragment's child manager; it
     * returns the first match, or null if none is found.
     */
    private fun updatePrompt(manager: FragmentManager): ActionDialogFragment? =
        manager.findFragmentByTag("TAG_UPDATER_DIALOG") as ActionDialogFragment?
            ?: manager.fragments.firstNotNullOfOrNull { updatePrompt(it.childFragmentManager) }

    /**
     * Polls until a prompt is showing; a prompt passed as other is skipped, so a second wait
     * returns only a new instance.
     */
    private fun shownPrompt(splash: SplashActivity, other: ActionDialogFragment? = null): ActionDialogFragment? =
        awaitValue(20) { updatePrompt(splash.supportFragmentManager)?.takeIf { it !== other && it.dialog?.isShowing == true } }

    @Test
    fun anOptionalUpdateIsOfferedOverTheSplashAndCanBeDeclined() {
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()

        val prompt = shownPrompt(splash)
        assertNotNull("the splash shows the update prompt", prompt)
        // Above the minimum version the update is optional: the prompt can be cancelled (it has a "no" button).
        assertTrue(prompt!!.isCancelable)
        val dialog = prompt.dialog as AlertDialog
        assertNotNull(dialog.getButton(FrameworkAlertDialog.BUTTON_NEGATIVE))
        assertEquals("Une nouvelle version est disponible",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())

        // "No": the splash remembers the update as checked and goes on to the device consent, then home.
        dialog.getButton(FrameworkAlertDialog.BUTTON_NEGATIVE).performClick()
        // The device consent is started for a result, so it is read from the splash's for-result
        // starts.
        val consent = awaitValue(20) { shadowOf(splash).nextStartedActivityForResult }
        assertEquals(DidomiConsentActivity::class.java.name, consent?.intent?.component?.className)
        refuseDeviceConsent(splashController, consent!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Started activities are drained until the home screen appears, skipping any other starts
        // in between.
        val home = awaitValue(20) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name } }
        assertNotNull("the splash opens the home screen after the update is declined", home)
        // Checked right after home opens, without waiting, so only a prompt already showing would
        // fail it.
        assertNull("the update is not offered again", updatePrompt(splash.supportFragmentManager)?.takeIf { it.dialog?.isShowing == true })
    }

    @Test
    fun yesOpensTheStoreAndTheSplashOffersTheUpdateAgainOnReturn() {
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        val prompt = shownPrompt(splash)!!

        (prompt.dialog as AlertDialog).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        val store = awaitValue { shadowOf(splash).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("market://details?id=app", store?.data?.toString())

        // Back from the store without updating: the splash's resume runs it again and the installed version is still old.
        splashController.pause().stop().restart().resume()
        assertNotNull("the update is offered again", shownPrompt(splash, prompt))
    }
}
