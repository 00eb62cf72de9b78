package com.obnomex.feature.updater

import android.app.AlertDialog as FrameworkAlertDialog
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentManager
import com.obnomex.plugin.updater.applaunch.tv.ActionDialogFragment
import com.obnomex.shared.tv.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.awaitValue
import testing.purposeIdsMapping
import testing.respondJson
import testing.serverTime
import testing.splashScope

/** The app-launch config names a newer version than the installed one: the splash shows the update prompt. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UpdatePromptStartTest {

    @get:Rule val services = ServedScope { exchange -> exchange.respondJson(exchange.serverTime()) }

    private val versionCode = RuntimeEnvironment.getApplication().let {
        PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0))
    }
    private val scope = services.splashScope(mapOf(purposeIdsMapping, "updateMinimumVersion" to "$versionCode",
        "updateLatestVersion" to "${versionCode + 5}", "updateFrequency" to "1", "updateTitle" to "Nouvelle version",
        "updateMessage" to "Une nouvelle version est disponible", "updateStoreUrl" to "market://details?id=app"))

    private fun updatePrompt(manager: FragmentManager): ActionDialogFragment? =
        manager.findFragmentByTag("TAG_UPDATER_DIALOG") as ActionDialogFragment?
            ?: manager.fragments.firstNotNullOfOrNull { updatePrompt(it.childFragmentManager) }

    @Test
    fun anOptionalUpdateIsOfferedOverTheSplashAndCanBeDeclined() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val prompt = awaitValue(20) { updatePrompt(splash.supportFragmentManager)?.takeIf { it.dialog?.isShowing == true } }
        assertNotNull("the splash shows the update prompt", prompt)
        // Above the minimum version the update is optional: the prompt can be cancelled (it has a "no" button).
        assertTrue(prompt!!.isCancelable)
        val dialog = prompt.dialog as AlertDialog
        assertNotNull(dialog.getButton(FrameworkAlertDialog.BUTTON_NEGATIVE))
        assertEquals("Une nouvelle version est disponible",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
    }
}
