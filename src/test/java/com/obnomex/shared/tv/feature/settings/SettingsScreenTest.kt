package com.obnomex.shared.tv.feature.settings

import android.os.Looper
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
import com.obnomex.utils.user.store.UserSupplier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.appTargetFragment
import testing.openStartScope
import testing.showFragment
import testing.signIn
import toothpick.Toothpick

/**
 * The settings screen: the settings target opens SettingsFragment (TvAndroidLoadedAppDestinationProvider), which shows the
 * primary entries of the settings section that the local server's navigation gives, and the signed-in user's name on its cover.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsScreenTest {

    // The signed-in user's profile list is empty; every other request is the navigation.
    private val server = localServer { exchange ->
        val body = if (exchange.requestURI.path.endsWith("/profiles")) "[]".toByteArray() else ("[" + group("top", entry("account", app("account"), group("sub", entry("settings", app("settings"),
            group("1", entry("information", app("account_information")), entry("devices", app("device_settings"))))))) + "]").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("layoutBaseUrl" to server.baseUrl, "layoutNavigationName" to "tv", "multiProfile" to "0", "usersBaseUrl" to server.baseUrl, "profileBaseUrl" to server.baseUrl)) }

    private fun app(reference: String, section: String = "main") = """{"type":"app","value_app":{"reference":"$reference","section":"$section"}}"""
    private fun entry(id: String, target: String, vararg groups: String) =
        """{"id":"$id","label":"$id","picto":null,"image":null,"target":$target,"analytics":null,"groups":[${groups.joinToString()}]}"""
    private fun group(type: String, vararg entries: String) = """{"type":"$type","entries":[${entries.joinToString()}]}"""

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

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
