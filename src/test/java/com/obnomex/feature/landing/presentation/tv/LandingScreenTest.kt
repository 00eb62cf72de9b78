package com.obnomex.feature.landing.presentation.tv

import android.view.View
import app.navigation3.FragmentDestination
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LandingDestination
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import testing.idleUntil
import testing.openStartScope
import testing.showFragment
import toothpick.Toothpick

/**
 * The landing screen: the landing destination opens LandingFragment, whose view model maps the bundle's strings and the
 * sign-in texts into the screen; with no bundle loaded the claim stays hidden, and the restore action stays hidden while
 * the restore resource is off.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LandingScreenTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun theDestinationShowsTheSignInTexts() {
        val destination = scope.getInstance(TvAndroidDestinationFactory::class.java).resolveDestination(
            RuntimeEnvironment.getApplication(), LandingDestination(Target.App.Settings("main")), false,
        )
        val fragment = (destination as FragmentDestination).fragment as LandingFragment

        val activity = showFragment(fragment)
        idleUntil { fragment.views!!.contentView.visibility == View.VISIBLE }

        val views = fragment.views!!
        assertEquals(View.INVISIBLE, views.loadingView.visibility)
        assertEquals(activity.getString(com.obnomex.feature.landing.presentation.R.string.landing_action_sub_sign_in), views.inciterView.text.toString())
        assertEquals(activity.getString(com.obnomex.feature.landing.presentation.R.string.landing_action_sub_create_account), views.subInciterView.text.toString())
        assertEquals(View.GONE, views.claimTitleView.visibility)
        assertEquals(View.GONE, views.actionButton.visibility)
    }
}
