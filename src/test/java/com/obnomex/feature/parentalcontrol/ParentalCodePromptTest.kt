/*
 * Tests the parental code prompt and the player's code control against one local server. Its
 * handler reads each request body and answers with the status field and no body, 400 until a test
 * sets 204. The prompt tests resolve the dialog for CheckParentalCodeDestination through
 * TvAndroidDestinationFactory and show it in NavigatorActivity. They submit codes straight through
 * the input's callback and idle the paused main looper until the outcome appears. The player test
 * queues the parental code item ahead of a hand-built replay item and checks which item is current
 * after each code.
 */
package com.obnomex.feature.parentalcontrol

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.navigation3.DialogFragmentDestination
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.CheckParentalCodeDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.parentalcontrol.presentation.tv.ParentalCodePromptFragment
import com.obnomex.feature.player.domain.queue.item.ParentalCodeQueueItem
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import com.obnomex.feature.player.presentation.tv.control.parentalcode.TvParentalCodeControl
import android.widget.TextView
import app.queue.PlaybackQueue
import com.obnomex.tornado.molecule.RestrictedInputView
import app.tag.MediaContent
import com.obnomex.component.layout.data.core.model.player.Quality
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.core.model.player.Asset
import com.obnomex.component.layout.domain.core.model.player.Features
import com.obnomex.component.layout.domain.core.model.player.Images
import com.obnomex.component.layout.domain.core.model.player.Media
import com.obnomex.component.layout.domain.core.model.player.Progress
import layout2.BagListener
import player.content.SingleAssetContent
import testing.baseUrl
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.DeviceMediaDrm
import testing.ServedScope
import testing.idleUntil
import testing.signIn

/**
 * The parental code prompt: a parental code lock's destination opens ParentalCodePromptFragment, which sends the code
 * entered to the parental control server; a wrong code shows the wrong-PIN message, the right one opens the locked target.
 * In the player, the parental code queue item's control does the same for the content queued after it: a wrong code is
 * told in the control, the right one goes on to the content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaDrm::class])
@LooperMode(LooperMode.Mode.PAUSED)
class ParentalCodePromptTest {

    /**
     * Records every navigation request it receives, in order, and acts on none, so a test can
     * compare the list.
     */
    class NavigatorActivity : FragmentActivity(), Navigator {
        val requests = mutableListOf<NavigationRequest>()
        override fun navigate(navigationRequest: NavigationRequest) {
            requests += navigationRequest
        }
    }

    /**
     * Volatile because the test thread writes it and the server thread reads it. 400 is the answer
     * to a wrong code.
     */
    @Volatile private var status = 400
    /**
     * domainNameWebSite "example.test" is the text the player test expects at the end of the
     * wrong-code message.
     */
    @get:Rule val services = ServedScope("parentalControlBaseUrl", "drmServerBaseUrl", config = mapOf("domainNameWebSite" to "example.test")) { exchange ->
        exchange.requestBody.readBytes()
        // -1: the answer has no body, only the status.
        exchange.sendResponseHeaders(status, -1)
    }
    private val scope get() = services.scope

    @Test
    fun wrongCodeShowsTheErrorAndTheRightOneOpensTheLockedTarget() {
        signIn(scope)
        // The locked target; success must produce a TargetRequest carrying this same value.
        val locked = Target.Layout("main", "audio", "42")
        val destination = scope.getInstance(TvAndroidDestinationFactory::class.java).resolveDestination(
            RuntimeEnvironment.getApplication(), CheckParentalCodeDestination(locked), false,
        )
        // Both casts fail the test if the destination is of another kind.
        val fragment = (destination as DialogFragmentDestination).fragment as ParentalCodePromptFragment

        // The theme is set on the activity before setup runs its lifecycle, so the prompt inflates
        // under AppTheme.
        val activity = Robolectric.buildActivity(NavigatorActivity::class.java)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        fragment.show(activity.supportFragmentManager, "prompt")
        // One idle pass lets the dialog create its views; views!! would fail without it.
        shadowOf(Looper.getMainLooper()).idle()

        val views = fragment.views!!
        // Submits through the callback directly, with no key input.
        views.codeView.callback!!.onValueSubmitted("0000")
        idleUntil { views.messageView.text.isNotEmpty() }
        // startsWith, since the message may carry more text after the wrong-PIN string.
        assertTrue(views.messageView.text.startsWith(activity.getString(com.obnomex.feature.parentalcontrol.presentation.R.string.f_wrong_pin_error)))
        // A refused code leads to no navigation.
        assertEquals(emptyList<NavigationRequest>(), activity.requests)

        // Changed before the next submission, so only "1234" is accepted.
        status = 204
        views.codeView.callback!!.onValueSubmitted("1234")
        idleUntil { activity.requests.isNotEmpty() }
        // Exactly one request, for the locked target.
        assertEquals(listOf(NavigationRequest.TargetRequest(locked)), activity.requests)
        // After navigating, the prompt dismisses itself.
        idleUntil { !fragment.isAdded }
        assertTrue(!fragment.isAdded)
    }

    @Test
    fun aSecondWrongCodeIsRefusedToo() {
        signIn(scope)
        val destination = scope.getInstance(TvAndroidDestinationFactory::class.java).resolveDestination(
            RuntimeEnvironment.getApplication(), CheckParentalCodeDestination(Target.Layout("main", "audio", "42")), false,
        )
        val fragment = (destination as DialogFragmentDestination).fragment as ParentalCodePromptFragment
        val activity = Robolectric.buildActivity(NavigatorActivity::class.java)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        fragment.show(activity.supportFragmentManager, "prompt")
        shadowOf(Looper.getMainLooper()).idle()

        val views = fragment.views!!
        views.codeView.callback!!.onValueSubmitted("0000")
        idleUntil { views.messageView.text.isNotEmpty() }
        // The same wrong code again: its refusal gives the input back, as the first one did.
        views.codeView.callback!!.onValueSubmitted("0000")
        // Checked before any idling: submitting shows the loading view at once.
        assertEquals(View.VISIBLE, views.loadingView.visibility)
        // Once the 400 is handled, loading hides again.
        idleUntil { views.loadingView.visibility == View.GONE }
        assertEquals(View.GONE, views.loadingView.visibility)
        // The input is visible again, ready for another code.
        assertEquals(View.VISIBLE, views.codeView.visibility)
    }

    @Test
    fun thePlayersCodeControlRefusesAWrongCodeAndGoesOnToTheContentWithTheRightOne() {
        signIn(scope)
        // The player comes from the activity's player fragment; each !! fails the test if a link
        // is missing.
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java).setup().get().playerFragment!!.mediaPlayer!!
        // A single DASH asset whose URL points at the local server.
        val media = Media(Images(null, null, null, null), emptyList(), listOf(Asset("${services.server.baseUrl}v.mpd", Quality.HD, null, "dash", "p", null)),
            Progress("", "", null, null), Features(false, false, null, true, null), 1_800, null, null)
        val item = MediaItem(null, null, "v-1", null, null, null, emptyList(), null, null, "Film", null, null, null, null, emptyList(), null, media)
        // The factory is used only as a source of the dependencies that the content item needs.
        val factory = scope.getInstance(ReplayQueueItem.Factory::class.java)
        // BagListener is resolved under ReplaySessionManager's name as the qualifier.
        val content = ReplayQueueItem(factory.deviceInfo, null,
            MediaContent("video", "v-1", SingleAssetContent(media.assets.single()), item, LayoutCacheHandle("v-1", "video", "k")), null,
            factory.playerConfig, factory.reporterCreator, factory.layoutCacheSupplier, null, scope.getInstance(BagListener::class.java, ReplaySessionManager::class.java.name),
            factory.playbackEventHandler, factory.getTrackPreferencesUseCase, null, factory.errorReporter, factory.heartbeatReporterFactory, factory.playerPictureInPictureTaggingPlan, null)
        // The code item ahead of the content, as the player's queue plays them.
        val queue = PlaybackQueue().apply {
            // The code item is added first, and the session is set before play, so playing starts
            // on the code control.
            addItem(scope.getInstance(ParentalCodeQueueItem::class.java)); addItem(content); playerSession = player; play()
        }
        assertTrue(player.currentRenderer is TvParentalCodeControl)
        val views = player.viewHolder!!.centerContainer
        // Both views are looked up inside the player's center container.
        val code = views.findViewById<RestrictedInputView>(com.obnomex.shared.tv.R.id.fragment_player_parental_code)
        val message = views.findViewById<TextView>(com.obnomex.shared.tv.R.id.fragment_player_parental_message)

        code.callback!!.onValueSubmitted("0000")
        idleUntil { message.text.startsWith(RuntimeEnvironment.getApplication().getString(com.obnomex.feature.parentalcontrol.presentation.R.string.multi_branch_lambda_title)) }
        // The wrong-code message ends with the configured domain.
        assertTrue(message.text.toString(), message.text.endsWith("example.test"))
        // A wrong code keeps the queue on the code item.
        assertTrue(queue.currentItem is ParentalCodeQueueItem)

        status = 204
        code.callback!!.onValueSubmitted("1234")
        // Identity check: the queue has moved on to this exact content item.
        idleUntil { queue.currentItem === content }
        assertTrue(queue.currentItem === content)
    }
}
