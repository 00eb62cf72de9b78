/*
 * Follows a subscription lock from the player to the login. A handler serves, for every request,
 * one layout whose player block holds a single video item whose action targets a lock wrapping an
 * upsell. The test loads that layout through MediaPlayerImpl and reads the navigation request off
 * the activity it starts. It then maps the lock through NavigationMapper and
 * TvAndroidDestinationFactory to an AlsalorFragment, hosts that fragment in NavigatorActivity and
 * clicks its footer button; the activity captures the resulting request instead of carrying it
 * out.
 */
package com.obnomex.feature.alsalor

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentDestination
import app.navigation3.Navigator
import app.player5.AlsalorFragment
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.component.navigation.domain.NavigationMapper
import com.obnomex.component.navigation.domain.UpsellDestination
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.goOnline
import testing.idleUntil
import testing.signOut
import testing.composeRoots
import testing.find

/**
 * A premium-only content in the player (its video item's action is a subscription lock to an upsell): the player
 * hands the lock, pointed back at the content, to the home screen; its destination is the upsell screen, whose
 * footer button sends a signed-out user to the login, which leads back to the content.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PremiumContentUpsellTest {

    /**
     * navigate records each request instead of acting on it, so the test can read what the footer
     * button asked for while the screen stays in place.
     */
    class NavigatorActivity : FragmentActivity(), Navigator {
        val requests = mutableListOf<NavigationRequest>()
        override fun navigate(navigationRequest: NavigationRequest) {
            requests += navigationRequest
        }
    }

    /**
     * The upsell target nested as the lock's unlockTarget; its single product, premium, is checked
     * later on the mapped destination.
     */
    private val upsell = """{"type":"app","value_app":{"reference":"upsell","section":"main",
        "details":{"products":["premium"],"title":"Premium","additionalParams":null}}}"""
    /**
     * The originalTarget given here is a play app target, yet the test expects the lock handed to
     * the home screen to carry the content's layout target instead.
     */
    private val lock = """{"type":"lock","value_lock":{"reason":"requireSubscription","reasonAttributes":{"unlockTarget":$upsell},
        "originalTarget":{"type":"app","value_app":{"reference":"play","section":"main"}}}}"""
    /**
     * Apart from its id, title and action, the item's fields are empty, false or null; the
     * action's target is the lock the test follows.
     */
    private val video = """{"itemType":"video","itemContent":{"id":"v-1","title":"Film","secondaryActions":[],"pictos":[],
        "action":{"label":null,"picto":null,"target":$lock,"analytics":null},
        "video":{"images":{"jingle":null,"ad_jingle":null,"ad_slate":null,"storyboard":null},"chapters":[],"assets":[],
        "progress":{"startTitle":"","endTitle":"","tcResume":null,"live":null},"features":{"chromecast":false,"exportable":false,
        "startOver":null,"preferences":null},"duration":null,"originalLanguage":null,"persistentPictos":null}}}"""
    /**
     * Every request gets the same player layout whatever its path.
     */
    @get:Rule val services = ServedScope("layoutBaseUrl") { exchange ->
        val body = """{"blocks":[{"type":"bffPaginated","id":"player","content":{"theme":{"colorScheme":"dark"},
            "title":{"long":"player","short":"player"},"blockTemplateId":"HorizontalList","contentTemplateId":"Player",
            "pagination":{"itemsPerPage":1,"totalItems":1},"items":[$video]}}],
            "entity":{"id":"v-1","type":"video","metadata":{"code":"v-1","title":"Film"}},
            "layout":{"id":"v-1","section":"main","theme":{},"title":"Film","branding":{}}}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // The declared length is the byte count from toByteArray, which can differ from the
        // string's character count for non-ASCII text.
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val application = RuntimeEnvironment.getApplication()
    private val scope get() = services.scope

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun premiumContentOpensTheUpsellWhoseButtonLeadsASignedOutUserToTheLogin() {
        // The user is signed out, which the expected LoginDestination below relies on.
        signOut(scope)
        goOnline(application)
        // The result of loading shows up as a started activity, not as a return value.
        MediaPlayerImpl(scope, application).load(MediaPlayerItem.LayoutMediaPlayerItem("main", "video", "v-1"))

        var started: android.content.Intent? = null
        // nextStartedActivity consumes the started intent, so the first non-null one is kept by
        // the elvis instead of being polled again.
        idleUntil { started = started ?: shadowOf(application).nextStartedActivity; started != null }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
        val content = Target.Layout("main", "video", "v-1")
        // The cast throws unless the extra is a TargetRequest.
        val request = started!!.getParcelableExtra<NavigationRequest>(HomeActivity.EXTRA_NAVIGATION_REQUEST) as NavigationRequest.TargetRequest
        val locked = request.target as Target.Lock.RequireSubscriptionLock
        assertEquals(content, locked.originalTarget)

        // The home screen's navigation: the lock's destination and the screen it opens.
        val event = scope.getInstance(NavigationMapper::class.java).toUseCase(locked) as NavigationEvent.DestinationEvent
        val destination = event.destination as UpsellDestination
        assertEquals(listOf("premium"), destination.unlockTarget.details.products)
        val fragment = (scope.getInstance(TvAndroidDestinationFactory::class.java)
            .resolveDestination(application, destination, false) as FragmentDestination).fragment as AlsalorFragment

        // The theme is set on the instance before setup, so the fragment's views inflate with the
        // app's theme.
        val activity = Robolectric.buildActivity(NavigatorActivity::class.java)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        // commitNow adds the fragment at once; the idle then runs whatever the fragment posted to
        // the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The label is taken from the view model's state, so the search matches whatever text the
        // footer shows.
        val footer = fragment.viewModel.uiState.value.footerButtonTitle
        var button: SemanticsNode? = null
        idleUntil {
            button = composeRoots(fragment.requireView()).firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                find(root.semanticsOwner.rootSemanticsNode) { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == footer } &&
                        node.config.contains(SemanticsActions.OnClick)
                }
            }
            button != null
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Expects exactly one recorded request: a login destination whose return target is the
        // content.
        idleUntil { activity.requests.isNotEmpty() }
        assertEquals(listOf(NavigationRequest.DestinationRequest(LoginDestination(content))), activity.requests)
        // The fragment is still added, since NavigatorActivity only records the request.
        assertTrue(fragment.isAdded)
    }
}
