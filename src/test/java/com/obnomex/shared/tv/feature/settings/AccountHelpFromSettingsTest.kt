/*
 * Drives the settings screen's help entry end to end under Robolectric. A local server serves the
 * navigation and an empty profile list, and a host activity records navigation requests instead of
 * acting on them. openHelp turns the one recorded request into a screen:
 * SettingsFragment.onEntryClicked, then NavigationEventUseCase.create, then a LoadedAppDestination
 * built from the app destination's fields, then TvAndroidDestinationFactory.resolveDestination.
 * Each test applies its config before openHelp, and the two tests differ only in whether the FAQ
 * URLs are present.
 */
package com.obnomex.shared.tv.feature.settings

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation3.ActivityDestination
import app.navigation3.FragmentDestination
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.faq.presentation.tv.TvFaqActivity
import com.obnomex.shared.tv.R
import com.obnomex.shared.tv.feature.account.presentation.AccountHelpSettingsFragment
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.applyConfig
import testing.baseUrl
import testing.idleUntil
import testing.navigationApp
import testing.navigationEntry
import testing.navigationGroup
import testing.signIn

/**
 * The account help from the settings: the settings screen's help entry (an account_help target) asks the host's navigator
 * for its entry, whose app destination, once loaded, is the FAQ screen (TvFaqActivity) when the app-launch gives the FAQ
 * URL, else the settings' help screen (AccountHelpSettingsFragment), whose back button goes back to the settings.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountHelpFromSettingsTest {

    /**
     * This activity is both the host and the navigator, so the fragment's navigation request lands
     * in requests, where openHelp expects exactly one.
     */
    class NavigatorActivity : FragmentActivity(), Navigator {
        val requests = mutableListOf<NavigationRequest>()
        override fun navigate(navigationRequest: NavigationRequest) {
            requests += navigationRequest
        }
    }

    // The signed-in user's profile list is empty; every other request is the navigation.
    @get:Rule val services = ServedScope { exchange ->
        val body = if (exchange.requestURI.path.endsWith("/profiles")) "[]".toByteArray() else ("[" + navigationGroup("top", navigationEntry("account", navigationApp("account"), navigationGroup("sub", navigationEntry("settings", navigationApp("settings"),
            navigationGroup("1", navigationEntry("information", navigationApp("account_information")), navigationEntry("help", navigationApp("account_help"))))))) + "]").toByteArray()
        // The header is sent on both the profile and the navigation responses, and the length is
        // the body's byte count.
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private val server get() = services.server
    private val scope get() = services.scope
    /**
     * Points the layout, users and profile services at the one local server. The help screen's
     * message is later checked for the domainNameWebSite value.
     */
    private val config = mapOf("layoutBaseUrl" to server.baseUrl, "layoutNavigationName" to "tv", "multiProfile" to "0", "usersBaseUrl" to server.baseUrl,
        "profileBaseUrl" to server.baseUrl, "inverseConsentsSettingsEntry" to "0", "domainNameWebSite" to "www.example")

    /** Shows the settings in [activity], clicks its help entry and gives the screen that the entry's loaded app destination opens. */
    private fun openHelp(activity: NavigatorActivity): Any {
        signIn(scope)
        val fragment = appTargetFragment(scope, Target.App.Settings("main")) as SettingsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A missing views or adapter counts as size 0, so the wait goes on until the entries have
        // arrived.
        idleUntil { (fragment.views?.adapter?.size() ?: 0) > 0 }

        val adapter = fragment.views!!.adapter
        // Fails unless the adapter holds exactly one entry with id help; the served group 1 holds
        // information and help.
        val help = (0 until adapter.size()).map { adapter.get(it) as NavigationEntry }.single { it.id == "help" }
        fragment.onEntryClicked(help)
        // single fails if the click asked for no navigation or for more than one.
        val request = activity.requests.single()

        val destination = scope.getInstance(NavigationEventUseCase::class.java).create(request, false).blockingGet()
        // The entry's app destination, once its layout passes (AppDestinationViewModel's StateReducer), is loaded and
        // resolves to the screen that AppDestinationFragment opens.
        val app = destination as AppDestination
        val loaded = LoadedAppDestination(app.target, app.label, app.navigation, app.callbackTarget)
        // In these tests the result is either an ActivityDestination or a FragmentDestination, so
        // each caller casts it.
        return scope.getInstance(TvAndroidDestinationFactory::class.java).resolveDestination(activity, loaded, false)
    }

    /**
     * The theme is set on the activity before setup runs its creation, so the fragments inflate
     * under AppTheme.
     */
    private fun navigatorActivity() = Robolectric.buildActivity(NavigatorActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun helpEntryOfTheSettingsOpensTheFaqScreen() {
        // With both FAQ URLs configured, the help entry resolves to an activity rather than a
        // fragment.
        applyConfig(scope, config + mapOf("faqLongUrl" to "https://help.example/faq", "faqShortUrl" to "help.example/faq"))
        val screen = openHelp(navigatorActivity())
        // Compares the intent's target class name; an intent with no component fails on the !!.
        assertEquals(TvFaqActivity::class.java.name, (screen as ActivityDestination).intent.component!!.className)
    }

    @Test
    fun withoutFaqTheHelpEntryOpensTheHelpScreenWhoseBackGoesBackToTheSettings() {
        applyConfig(scope, config)
        val activity = navigatorActivity()
        val screen = openHelp(activity) as FragmentDestination
        val help = screen.fragment as AccountHelpSettingsFragment
        // The transaction goes on the back stack so the help screen's back button has the settings
        // to return to. commit runs asynchronously, hence the wait for the fragment to resume.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, help).addToBackStack(null).commit()
        idleUntil { help.isResumed }
        // The message includes the configured domainNameWebSite value.
        assertTrue(help.requireView().findViewById<TextView>(R.id.account_help_message).text.contains("www.example"))

        help.requireView().findViewById<android.view.View>(R.id.account_help_back).performClick()
        // Waits until popping the back stack has put SettingsFragment back in the content
        // container.
        idleUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) is SettingsFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is SettingsFragment)
    }
}
