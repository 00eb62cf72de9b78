/*
 * Shows a parental code prompt as a non-interactive item in the player queue. The item ends itself
 * once a code is accepted. reload hides the player view and shows a PlayerEvents renderer whose
 * listener sends each entered code to CheckParentalCodeUseCase on an IO coroutine. Results come
 * back through mainHandler: a success calls notifyStopped, and a failure is shown in the renderer.
 * release clears the renderer and cancels any check still running.
 */
package com.obnomex.feature.player.domain.queue.item

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import app.core2.Result
import app.parental.PlayerListener
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import app.dispatch.BaseMediaComponent
import app.dispatch.PlaybackStateListener
import app.dispatch.onParentalCodeFailure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.parental.ParentalCodeControlContent
import app.parental.PlayerEvents

class ParentalCodeQueueItem @Inject constructor(
    private val config: Config,
    private val checkParentalCodeUseCase: CheckParentalCodeUseCase,
    private val dispatcher: DispatcherProvider,
) :
    BaseMediaComponent(), PlaybackStateListener {

    /**
     * Holds the code check in progress; each new code cancels the previous check, so only the
     * latest answer is acted on.
     */
    var job: Job? = null

    override fun isInteractive(): Boolean = false

    /**
     * Checks run on the IO dispatcher, so every step that touches the player is posted to
     * mainHandler.
     */
    private val scope = CoroutineScope(dispatcher.io + Job())

    /**
     * The play flag is never read; the only work is the renderer check below, which also passes
     * when there is no renderer.
     */
    override fun setPlaying(value: Boolean) {
        val player = getPlayer()
        // A control other than the parental code control on the player cannot be handled by this item.
        if (player != null && (player as MediaPlayerImpl).currentRenderer.let { it != null && it !is PlayerEvents }) {
            throw ClassCastException()
        }
    }

    override fun reload() {
        super.reload()
        getPlayer()?.let { (it as MediaPlayerImpl).hidePlayerView() }
        // A valid code ends this item, so the queue goes on to the content it guards.
        val restrictedPlaybackListener = object : PlayerListener {
            override fun onPlayerEvent(playerEvents: PlayerEvents, str: String) {}

            override fun onPlayerMessage(code: String) {
                job?.cancel(null)
                job = scope.launch {
                    val result = checkParentalCodeUseCase(code)
                    if (result is Result.Success) {
                        mainHandler.post { notifyStopped() }
                    } else {
                        // A refused code is told in the code control, which stays up for another code.
                        mainHandler.post {
                            // The player may be gone by the time the post runs; in that case the
                            // failure is dropped.
                            val player = getPlayer() as MediaPlayerImpl? ?: return@post
                            (player.currentRenderer as? PlayerEvents)?.let { onParentalCodeFailure(it, player.context, config, (result as Result.Failure).error) }
                        }
                    }
                }
            }
        }
        // Reading the app launch values requires config to be a ConfigImpl.
        val appLaunchValues = (config as ConfigImpl).getAppLaunchValues()
        // The forgotten code link is optional in the app launch configuration.
        val forgottenCodeLink = try {
            ConfigImpl.getRequiredValue(appLaunchValues, "parentalControlForgottenCodeLink")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        val restrictedContent = ParentalCodeControlContent(
            restrictedInputListener = restrictedPlaybackListener,
            forgottenCodeLink = forgottenCodeLink,
        )

        // The renderer is shown last, once the content holding the listener and the optional link
        // is built, and this item is passed along with it.
        getPlayer()?.let { (it as MediaPlayerImpl).showRenderer(PlayerEvents::class.java, this, null, restrictedContent) }
    }

    /**
     * Cancelling job stops a check that is still running, but a result already posted to
     * mainHandler still runs.
     */
    override fun release() {
        super.release()
        getPlayer()?.let { (it as MediaPlayerImpl).clearRenderer() }
        job?.cancel(null)
        job = null
    }
}
