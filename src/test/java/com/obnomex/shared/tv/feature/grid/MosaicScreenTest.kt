package com.obnomex.shared.tv.feature.grid

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.feedback.presentation.tv.TvFeedbackActivity
import com.obnomex.shared.tv.R
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.shared.tv.feature.home.HomeFragment
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.applyConfig
import testing.baseUrl
import testing.goOnline
import testing.idleUntil
import testing.navigationApp
import testing.navigationEntry
import testing.navigationGroup
import testing.navigationPage
import testing.respondJson
import testing.openStartScope

/**
 * The mosaic grid: the home's first entry is a folders entry, whose app layout loads and whose destination
 * (TvAndroidLoadedAppDestinationProvider) is MosaicFragment, the grid of the entry's primary entries under its label, shown
 * alone (the app destination's alert hidden). A card
 * click opens its entry on the home entry's stack. The entry's stack reports up to the home (a VisibilityListener) whether
 * the side navigation shows: hidden while a screen that hid it is on the stack, shown again once it is popped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class MosaicScreenTest {

    @get:Rule val services = ServedScope { exchange ->
        val path = exchange.requestURI.path
        val body = when {
            path.endsWith("/navigation/tv") -> "[" + navigationGroup("top", navigationEntry("Folders", navigationApp("folders"),
                navigationGroup("1", navigationEntry("news", navigationPage("news")), navigationEntry("films", navigationPage("films"))), navigationGroup("2", navigationEntry("hidden", navigationPage("hidden"))))) + "]"
            path.endsWith("/app/folders/layout") -> layout("folders", "app")
            path.endsWith("/page/films/layout") -> layout("films", "page")
            path.endsWith("/app/feedback/layout") -> layout("feedback", "app")
            else -> null
        }
        exchange.respondJson(body)
    }
    private val server get() = services.server

    private fun layout(id: String, type: String) = """{"blocks":[],"entity":{"id":"$id","type":"$type","metadata":{"code":"$id","title":"$id"}},
        "layout":{"id":"$id","section":"main","theme":{},"title":"$id","branding":{}}}"""

    @Test
    fun aFoldersEntryShowsItsPrimaryEntriesAsAMosaicWhoseCardsOpenTheirEntryOnTheHomeEntrysStack() {
        openStartScope(RuntimeEnvironment.getApplication()).also {
            val servers = listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent")
            applyConfig(it, servers.associate { name -> "${name}BaseUrl" to server.baseUrl } +
                mapOf("layoutNavigationName" to "tv", "layoutComposeEnabled" to "0", "edgeToEdgeEnabled" to "0", "inverseConsentsSettingsEntry" to "0"))
        }
        goOnline(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

        val mosaic = { home.childFragmentManager.fragments.flatMap(::withChildren).filterIsInstance<MosaicFragment>().firstOrNull() }
        val grid = { mosaic()?.view?.findViewById<VerticalGridView>(R.id.gridView) }
        idleUntil { grid()?.let { texts(it).containsAll(listOf("news", "films")) } == true }
        assertEquals(listOf("news", "films"), texts(grid()!!))
        assertTrue(texts(mosaic()!!.requireView()).toString(), "Folders" in texts(mosaic()!!.requireView()))
        // The app destination shows the loaded screen alone: its alert, whose button takes the focus, stays hidden.
        assertFalse(mosaic()!!.requireParentFragment().requireView().findViewById<View>(R.id.alertView).isShown)
        val sideNavigation = home.holder!!.sideNavigationView
        assertEquals(View.VISIBLE, sideNavigation.visibility)

        // The films card opens the films page on the entry's stack.
        val entry = home.childFragmentManager.findFragmentByTag(HomeFragment.TAG) as TargetNavigationFragment
        val films = grid()!!.let { grid -> (0 until grid.childCount).map { grid.getChildAt(it) }.single { "films" in texts(it) } }
        films.performClick()
        idleUntil { entry.childFragmentManager.backStackEntryCount == 1 }
        assertEquals(1, entry.childFragmentManager.backStackEntryCount)

        // The page on top hides the side navigation; popping it shows the navigation again.
        entry.onVisibilityChanged(false)
        assertEquals(View.GONE, sideNavigation.visibility)
        entry.childFragmentManager.popBackStack()
        idleUntil { sideNavigation.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sideNavigation.visibility)

        // A target that opens an activity (the feedback, as the settings open it) leaves nothing on the entry's stack:
        // back from the activity shows the mosaic again.
        entry.navigate(NavigationRequest.TargetRequest(Target.App.Feedback("main")))
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TvFeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idleUntil { entry.childFragmentManager.backStackEntryCount == 0 }
        assertEquals(0, entry.childFragmentManager.backStackEntryCount)
        assertTrue(grid()!!.isShown)
    }

    private fun withChildren(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::withChildren)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
