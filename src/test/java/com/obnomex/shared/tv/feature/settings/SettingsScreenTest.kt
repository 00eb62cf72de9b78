package com.obnomex.shared.tv.feature.settings

import android.os.Looper
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
import com.obnomex.utils.user.store.UserSupplier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.navigationApp
import testing.navigationEntry
import testing.navigationGroup
import testing.showFragment
import testing.signIn

/**
 * The settings screen: the settings target opens SettingsFragment (TvAndroidLoadedAppDestinationProvider), which shows the
 * primary entries of the settings section that the local server's navigation gives, and the signed-in user's name on its cover.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsScreenTest {

    // The signed-in user's profile list is empty; every other request is the navigation.
    @get:Rule val services = ServedScope("layoutBaseUrl", "usersBaseUrl", "profileBaseUrl", config = mapOf("layoutNavigationName" to "tv", "multiProfile" to "0")) { exchange ->
        val body = if (exchange.requestURI.path.endsWith("/profiles")) "[]".toByteArray() else ("[" + navigationGroup("top", navigationEntry("account", navigationApp("account"), navigationGroup("sub", navigationEntry("settings", navigationApp("settings"),
            navigationGroup("1", navigationEntry("information", navigationApp("account_information")), navigationEntry("devices", navigationApp("device_settings"))))))) + "]").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private val scope get() = services.scope

    @Test
    fun settingsTargetShowsTheSectionsPrimaryEntriesAndTheUsersName() {
        signIn(scope)
        val fragment = appTargetFragment(scope, Target.App.Settings("main")) as SettingsFragment

        val activity = showFragment(fragment)
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until && (fragment.views?.adapter?.size() ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val views = fragment.views!!
        assertEquals(listOf("information", "devices"), (0 until views.adapter.size()).map { (views.adapter.get(it) as NavigationEntry).id })
        assertEquals(scope.getInstance(UserSupplier::class.java).user!!.displayName(), views.cover.title)
    }
}
