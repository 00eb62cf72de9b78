/*
 * Shows a fixed error screen built from string resources, with an optional icon and two buttons,
 * each running a PlayerControlAction for this component with index 0 or 1. The screen is built on
 * reload, after the base reload clears the renderer, and release clears the renderer again. The
 * constructor passes no descriptor, so the base reload never shows a splash here.
 */
package app.dispatch

import app.contract2.ErrorControlContent
import app.contract2.ErrorControlContent.ErrorAction
import app.contract2.ServiceContract
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl

class ErrorDialogComponent(
    val icon: Icon?
) : BaseMediaComponent() {

    override fun release() {
        super.release()
        (getPlayer() as MediaPlayerImpl?)?.clearRenderer()
    }

    /**
     * The player view is hidden before the error renderer is shown; nothing is rendered when there
     * is no player session.
     */
    override fun reload() {
        super.reload()
        (getPlayer() as MediaPlayerImpl?)?.hidePlayerView()
        getPlayer()?.let { player ->
            val ctx = (player as MediaPlayerImpl).context
            val infoMsg: String = ctx.getString(R.string.player_error_response_mistake)
            val playbackIssueMsg = ctx.getString(R.string.player_error_response_error)
            val primaryMsg = ctx.getString(R.string.player_error_response_retry)
            val secondaryMsg = ctx.getString(R.string.player_error_action_logout)
            player.showRenderer(
                ServiceContract::class.java,
                this,
                null,
                ErrorControlContent(
                    infoMsg,
                    playbackIssueMsg,
                    icon = icon,
                    button1Action = ErrorAction(
                        primaryMsg,
                        actionRunnable = PlayerControlAction(this, 0)
                    ),
                    button2Action = ErrorAction(
                        secondaryMsg,
                        actionRunnable = PlayerControlAction(this, 1)
                    )
                )
            )
        }
    }
}
