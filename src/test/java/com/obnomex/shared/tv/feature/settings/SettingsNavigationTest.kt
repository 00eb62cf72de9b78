/*
 * Serves whatever navigation JSON the current test stored and runs GetNavigationEntryUseCase on
 * it. Each test then checks the groups returned or expects a failure. The handler reads the
 * navigation field at request time, so each test must set it before calling settingsGroups.
 */
package com.obnomex.shared.tv.feature.settings

import com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedScope
import testing.navigationApp
import testing.navigationEntry
import testing.navigationGroup

/**
 * The settings screen's content: GetNavigationEntryUseCase, the groups under the navigation entry that opens the settings, less
 * the entries TV does not offer.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {

    private var navigation = ""
    @get:Rule val services = ServedScope("layoutBaseUrl", config = mapOf("layoutNavigationName" to "tv")) { exchange ->
        val body = navigation.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    /**
     * Blocks on the use case's flow and takes its one value. Flow.single throws
     * NoSuchElementException if the flow ends empty and IllegalArgumentException if it emits more
     * than one value.
     */
    private fun settingsGroups() = runBlocking { scope.getInstance(GetNavigationEntryUseCase::class.java).invoke().single() }

    @Test
    fun groupsOfTheNestedEntryOpeningThisSectionsSettingsAreGiven() {
        // A top-level settings entry with a second argument sits beside the account entry. The
        // prefs group hangs under the settings entry nested in account, and the expected result
        // comes from that nested entry.
        navigation = "[" + navigationGroup("top", navigationEntry("kids-settings", navigationApp("settings", "kids")),
            navigationEntry("account", navigationApp("account"), navigationGroup("sub", navigationEntry("settings", navigationApp("settings"),
                navigationGroup("prefs", navigationEntry("information", navigationApp("account_information")), navigationEntry("devices", navigationApp("device_settings"))))))) + "]"

        val groups = settingsGroups()

        // The device settings are no TV screen (TvTargetFilter).
        assertEquals(listOf("prefs" to listOf("information")), groups.map { g -> g.type to g.entries.map { it.id } })
    }

    @Test(expected = NoSuchElementException::class)
    fun navigationWithoutSettingsFails() {
        // No entry anywhere in this navigation opens the settings.
        navigation = "[" + navigationGroup("top", navigationEntry("home", navigationApp("search"))) + "]"
        settingsGroups()
    }
}
