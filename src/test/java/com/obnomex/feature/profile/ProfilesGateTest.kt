/*
 * Checks that choosing a profile on the profiles gate switches the current profile. A local server
 * answers every listed base URL, giving a body only for the gate's layout path: one paginated
 * block holding one item, Kim (k1). That item's action is a refreshAuth lock naming k1, with the
 * main home page as its original target. The test navigates a TargetNavigationFragment to the gate
 * and waits for its view model to hold content. It then fires the item's primary action, drains
 * the activity's started intents until HomeActivity appears, and checks both the request carried
 * to home and the profile uid in the navigation context.
 */
package com.obnomex.feature.profile

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.navigation2.NavigationContextProvider
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequests
import com.obnomex.feature.catalog.presentation.tv.LegacyZalraTiaFragment
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.goOnline
import testing.idleUntil
import testing.respondJson
import testing.showFragment

/**
 * The profiles gate (the frontspace layout that lists the account's profiles, each one's action a refresh-auth lock
 * naming it): choosing a profile other than the current one makes it the current one and opens home again on the main
 * layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ProfilesGateTest {

    /**
     * Each service name gets the "BaseUrl" suffix; the spread passes them as separate arguments.
     */
    @get:Rule val services = ServedScope(
        *listOf("layout", "time", "users", "devices", "bookmark", "premium", "jwt", "image", "profile", "customizer", "staticContent").map { "${it}BaseUrl" }.toTypedArray(),
        config = mapOf("layoutComposeEnabled" to "0"),
    ) { exchange ->
        val body = if (exchange.requestURI.path.endsWith("/frontspace/profilesgate/layout")) """{"blocks":[{"type":"bffPaginated","id":"profiles",
            "content":{"theme":{"colorScheme":"dark"},"title":{"long":"Who is watching?","short":"Profiles"},"blockTemplateId":"Solo",
            "contentTemplateId":"Jumbotron","pagination":{"itemsPerPage":1,"totalItems":1},"items":[{"itemType":"classic",
            "itemContent":{"id":"k1","title":"Kim","description":"Kim's profile","secondaryActions":[],
            "action":{"label":"Kim","target":{"type":"lock","value_lock":{"reason":"refreshAuth","reasonAttributes":{"profileUid":"k1"},
            "originalTarget":{"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}}}}},
            "actionLinks":[],"pictos":[]}}]}}],"entity":{"id":"profilesgate","type":"frontspace","metadata":{"code":"profilesgate","title":"Profiles"}},
            "layout":{"id":"profilesgate","section":"main","theme":{},"title":"Profiles","branding":{}}}""" else null
        // Every path other than the gate's layout gets null from the condition above.
        exchange.respondJson(body)
    }

    @Test
    fun choosingAProfileMakesItTheCurrentOneAndOpensHomeAgain() {
        goOnline(RuntimeEnvironment.getApplication())
        val navigation = TargetNavigationFragment()
        val activity = showFragment(navigation)
        // Section, type and id form the layout answered at the path ending
        // /frontspace/profilesgate/layout.
        navigation.navigate(NavigationRequest.DestinationRequest(LayoutDestination(Target.Layout("main", "frontspace", "profilesgate"))))

        // Lambdas, re-read on each call, because the gate fragment is added after the navigation
        // happens.
        val gate = { navigation.childFragmentManager.fragments.filterIsInstance<LegacyZalraTiaFragment>().firstOrNull() }
        // ViewModelProvider on the same fragment returns that fragment's one stored view model, so
        // repeated calls see the same state.
        val viewModel = { ViewModelProvider(gate()!!)[LegacyZalraTiaViewModel::class.java] }
        idleUntil { gate() != null && viewModel().viewState is LegacyZalraTiaViewModel.ViewState.Content }
        // The layout has one block, so single() picks it, and the block holds one item.
        val pagedBlock = (viewModel().viewState as LegacyZalraTiaViewModel.ViewState.Content).pagedBlocks.single()
        // The same call a click on Kim's item makes, firing the lock action that names k1.
        viewModel().onBlockItemPrimaryActionClickListener(pagedBlock, (pagedBlock.block as Block.LayoutBlock).content.items.single()!!)

        var home: Intent? = null
        idleUntil {
            // nextStartedActivity gives null once the queue is empty, which ends the sequence; the
            // elvis keeps the first HomeActivity intent found across rounds.
            home = home ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name }
            home != null
        }
        // Home is asked to open the main layout.
        assertEquals(NavigationRequests.mainLayoutRequest(), home?.getParcelableExtra<NavigationRequest>(HomeActivity.EXTRA_NAVIGATION_REQUEST))
        // The uid named by the lock, k1, is now the navigation context's profile.
        assertEquals("k1", services.scope.getInstance(NavigationContextProvider::class.java).navigationContext.profileUid)
    }
}
