package com.obnomex.shared.tv.feature.settings

import com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/** The settings screen's content: GetNavigationEntryUseCase, the groups under the navigation entry that opens the settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {

    private var navigation = ""
    private val server = localServer { exchange ->
        val body = navigation.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("layoutBaseUrl" to server.baseUrl, "layoutNavigationName" to "tv")) }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    private fun app(reference: String, section: String = "main") = """{"type":"app","value_app":{"reference":"$reference","section":"$section"}}"""
    private fun entry(id: String, target: String, vararg groups: String) =
        """{"id":"$id","label":"$id","picto":null,"image":null,"target":$target,"analytics":null,"groups":[${groups.joinToString()}]}"""
    private fun group(type: String, vararg entries: String) = """{"type":"$type","entries":[${entries.joinToString()}]}"""

    private fun settingsGroups() = runBlocking { scope.getInstance(GetNavigationEntryUseCase::class.java).invoke().single() }

    @Test
    fun groupsOfTheNestedEntryOpeningThisSectionsSettingsAreGiven() {
        navigation = "[" + group("top", entry("kids-settings", app("settings", "kids")),
            entry("account", app("account"), group("sub", entry("settings", app("settings"),
                group("prefs", entry("information", app("account_information")), entry("devices", app("device_settings"))))))) + "]"

        val groups = settingsGroups()

        assertEquals(listOf("prefs" to listOf("information", "devices")), groups.map { g -> g.type to g.entries.map { it.id } })
    }

    @Test(expected = NoSuchElementException::class)
    fun navigationWithoutSettingsFails() {
        navigation = "[" + group("top", entry("home", app("search"))) + "]"
        settingsGroups()
    }
}
