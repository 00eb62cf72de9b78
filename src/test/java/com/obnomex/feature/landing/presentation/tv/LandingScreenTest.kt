package com.obnomex.feature.landing.presentation.tv

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentDestination
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LandingDestination
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.login.LoginFragment
import com.obnomex.feature.authentication.presentation.tv.register.RegisterFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import testing.AccountServices
import testing.idleUntil
import testing.showFragment

/**
 * The landing screen: the landing destination opens LandingFragment, whose view model maps the bundle's strings and the
 * sign-in texts into the screen; with no bundle loaded the claim stays hidden, and the restore action stays hidden while
 * the restore resource is off. Signed out, its sign-in button opens the login and its create-account button the
 * registration, in the account host over the landing.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LandingScreenTest {

    // The account screens' servers (the login and registration screens that the buttons open).
    @get:Rule val services = AccountServices()
    private val scope = services.scope

    @Test
    fun theDestinationShowsTheSignInTextsAndItsButtonsOpenTheLoginAndTheRegistration() {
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

        views.inciterView.performClick()
        assertEquals(LoginFragment::class.java, accountScreen(activity))
        activity.supportFragmentManager.popBackStack()
        idleUntil { fragment.views != null }
        fragment.views!!.subInciterView.performClick()
        assertEquals(RegisterFragment::class.java, accountScreen(activity))
    }

    /** The first screen of the account host that the landing opened. */
    private fun accountScreen(activity: FragmentActivity): Class<*>? {
        var host: AccountHostFragment? = null
        idleUntil {
            host = activity.supportFragmentManager.fragments.filterIsInstance<AccountHostFragment>().firstOrNull()
            host?.childFragmentManager?.fragments?.isNotEmpty() == true
        }
        return host?.childFragmentManager?.fragments?.firstOrNull()?.javaClass
    }
}
