package control

import android.content.Context
import android.view.KeyEvent
import android.view.View
import app.dispatch.BaseMediaComponent
import app.player.control2.ControlState
import app.fade.PlayerKeyHandler
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl

/**
 * DRAFT (s8-player, not compiled: it needs MediaPlayerImpl and BaseMediaComponent in the build).
 * The base of every player control the media player shows in its center container
 * (MediaPlayerImpl.showRenderer): the control builds its view from the player's context, is given
 * the queue component it serves and the state to show, and is cleared when another control takes
 * its place. One name per member; the controls' own names move onto these:
 *   inflateView(Context)       <- createView(Context) (Error), createContentView(Context) (Replay)
 *   createView(MediaPlayerImpl, MediaPlayerImpl) (PlayerKeyHandler)
 *                              <- initView (Ad), setupView (Parental), createPlayerView (Replay),
 *                                 onAttachView (TrackChooserView)
 *   bind(ControlState)         <- showState (Parental), bindAdContent (Ad), bindContent (Replay)
 *   clear()                    <- resetState (Error), resetControl (Parental)
 *   isBackHandled()            <- isCancelable (Parental)
 * Callers import it as control.BaseControl (TvErrorControl, TvParentalCodeControl); point
 * app.control.BaseControl (BasePlayerActivity) and componentcontrol.BaseControl (MediaPlayerImpl)
 * here.
 */
abstract class BaseControl : PlayerKeyHandler {

    var component: BaseMediaComponent? = null

    var view: View? = null

    abstract fun inflateView(context: Context): View

    abstract fun bind(state: ControlState)

    open fun isBackHandled(): Boolean = true

    override fun createView(mediaPlayerImpl: MediaPlayerImpl, mediaPlayerImpl2: MediaPlayerImpl): View {
        return inflateView(mediaPlayerImpl.context).also { view = it }
    }

    override fun setKeyEventSink(controlState: ControlState) {
        bind(controlState)
    }

    /**
     * Drops the view when the media player removes this control.
     */
    open fun clear() {
        view = null
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean = false

    override fun onKeyDown(keyEvent: KeyEvent): Boolean = false

    override fun detach() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun reset() {}
}
