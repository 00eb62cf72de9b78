/*
 * Checks, under Robolectric, that the privacy policy activity gives its fragment the same Config
 * object the start scope holds, and that clicking continue starts the consent activity and
 * finishes the current one. The scope is opened when the test instance is built and is reset after
 * each test.
 */
package com.obnomex.shared.tv.activity

import android.widget.Button
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.fragment.account.legal.PrivacyPolicyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.openStartScope
import toothpick.Toothpick

/**
 * The privacy policy screen: PrivacyPolicyActivity shows PrivacyPolicyFragment (its config injected from the app's scope), whose
 * continue button goes on to the device consent screen and closes the activity.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyScreenTest {

    /**
     * This is opened before the test method builds the activity, so the fragment's injection runs
     * against this scope.
     */
    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // Toothpick.reset closes every open scope, so the next test instance opens the start scope
        // again.
        Toothpick.reset()
    }

    @Test
    fun continueOpensTheDeviceConsentAndClosesTheScreen() {
        // The theme is set before setup(), which drives the activity to resumed and inflates its
        // layout under AppTheme.
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        // If no fragment carries that tag, the cast fails the test.
        val fragment = activity.supportFragmentManager.findFragmentByTag("PRIVACY_POLICY_FRAGMENT_TAG") as PrivacyPolicyFragment
        // Identity (===) is checked rather than equality, which proves the fragment got the
        // scope's own Config instance.
        assertTrue(fragment.config === scope.getInstance(com.obnomex.component.config.domain.Config::class.java))

        fragment.requireView().findViewById<Button>(com.obnomex.shared.tv.R.id.privacy_policy_continue).performClick()

        // nextStartedActivity removes the recorded intent; the !! fails the test if that intent
        // names no component.
        assertEquals(DidomiConsentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
