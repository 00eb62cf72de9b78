package com.obnomex.shared.tv.feature.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentDestination
import app.navigation3.Navigator
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.robolectric.Robolectric
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.idleUntil
import testing.navigationApp
import testing.navigationEntry
import testing.navigationGroup
import testing.signIn
import testing.signOut

/**
 * The settings screen: the settings target opens SettingsFragment (TvAndroidLoadedAppDestinationProvider), which shows the
 * primary entries of the settings section that the local server's navigation gives, less those TV does not offer (the log
 * out entry while nobody is signed in); a sign-in on the open screen rebuilds it: the log out entry and the signed-in user's
 * name (or e-mail) on its cover, without the cover's unused button; the newsletters entry opens the newsletters' toggles.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsScreenTest {

    class NavigatorActivity : FragmentActivity(), Navigator {
        val requests = mutableListOf<NavigationRequest>()
        override fun navigate(navigationRequest: NavigationRequest) {
            requests += navigationRequest
        }
    }

    // The signed-in user's profile list is empty and newsletters main and commercial are subscribed and not; every other
    // request is the navigation.
    @get:Rule val services = ServedScope("layoutBaseUrl", "usersBaseUrl", "profileBaseUrl", "devicesBaseUrl", config = mapOf("layoutNavigationName" to "tv", "multiProfile" to "0", "inverseConsentsSettingsEntry" to "0")) { exchange ->
        val body = if (exchange.requestURI.path.endsWith("/profiles")) "[]".toByteArray()
        else if (exchange.requestURI.path.endsWith("/newsletters")) """{"newsletters":[{"code":"main","subscribed":true},{"code":"commercial","subscribed":false}]}""".toByteArray()
        else ("[" + navigationGroup("top", navigationEntry("account", navigationApp("account"), navigationGroup("sub", navigationEntry("settings", navigationApp("settings"),
            navigationGroup("1", navigationEntry("information", navigationApp("account_information")), navigationEntry("devices", navigationApp("device_settings")),
                navigationEntry("newsletters", navigationApp("account_newsletters")), navigationEntry("push", navigationApp("account_push_notification_management")),
                navigationEntry("notifications", navigationApp("notification_center")), navigationEntry("logout", navigationApp("logout"))))))) + "]").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private val scope get() = services.scope

    @Test
    fun settingsTargetShowsTheSectionsPrimaryEntriesAndTheUsersName() {
        signOut(scope)
        val fragment = appTargetFragment(scope, Target.App.Settings("main")) as SettingsFragment

        val activity = Robolectric.buildActivity(NavigatorActivity::class.java).also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until && (fragment.views?.adapter?.size() ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val views = fragment.views!!
        val ids = { (0 until views.adapter.size()).map { (views.adapter.get(it) as NavigationEntry).id } }
        // The device settings, the push preferences and the notification centre are no TV screens, nor is the log out for
        // nobody (TvTargetFilter).
        assertEquals(listOf("information", "newsletters"), ids())
        val email = signIn(scope)
        idleUntil { "logout" in ids() }
        assertEquals(listOf("information", "newsletters", "logout"), ids())
        // An account with no names is shown by its e-mail; the cover's button, which the screen gives no action, is not shown
        // (blank, it took the focus before the entries).
        assertEquals(email, views.cover.title)
        assertEquals(View.GONE, views.cover.buttonView.visibility)

        // The newsletters entry, clicked, asks the host's navigator for its entry, whose app destination, once loaded, is
        // the newsletters' screen: their toggles, set from the user's subscriptions.
        fragment.onEntryClicked(views.adapter.get(1) as NavigationEntry)
        val app = scope.getInstance(NavigationEventUseCase::class.java).create(activity.requests.single(), false).blockingGet() as AppDestination
        val loaded = LoadedAppDestination(app.target, app.label, app.navigation, app.callbackTarget)
        val screen = (scope.getInstance(TvAndroidDestinationFactory::class.java).resolveDestination(activity, loaded, false) as FragmentDestination).fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        idleUntil { switches(screen.view).size == 3 }
        assertEquals(listOf(false, true, false), switches(screen.view).map { it.isChecked })
        assertTrue(switches(screen.view).all { it.text.isNotBlank() })
    }

    @Test
    fun aSignInOnTheOpenScreenShowsTheCoverThatNobodysSettingsHid() {
        signOut(scope)
        val fragment = appTargetFragment(scope, Target.App.Settings("main")) as SettingsFragment
        val activity = Robolectric.buildActivity(NavigatorActivity::class.java).also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { (fragment.views?.adapter?.size() ?: 0) > 0 }
        val views = fragment.views!!
        // Nobody signed in: no name, so no cover.
        assertEquals(View.GONE, views.cover.visibility)

        val email = signIn(scope)
        idleUntil { views.cover.title == email }
        assertEquals(View.VISIBLE, views.cover.visibility)
    }

    /** The switches under [view], in layout order. */
    private fun switches(view: View?): List<SwitchCompat> = when (view) {
        is SwitchCompat -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }
}
