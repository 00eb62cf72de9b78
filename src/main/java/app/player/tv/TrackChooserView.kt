/*
 * Adds TV track selection and side-panel handling to the player activity. createView builds the
 * side-view animator, the side container and the track chooser. attach then wires the tracks
 * button, the track chooser mediator, the audio and subtitle listeners and the presenter listener,
 * and reset undoes that wiring and empties both side containers. While a side view is open, Back
 * or D-pad Left goes to the side view helper, and the controls can be neither hidden nor shown.
 * Recent key-downs are kept so that a fixed D-pad sequence toggles the diagnostic overlay.
 * updateTracksButton shows the tracks icon only when there is a real choice of tracks.
 */
package app.player.tv

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.common.ThemeUtils
import app.contract3.BasePlayerActivity
import app.layout9.LayoutCacheView
import app.player.audio.AudioTrack
import app.player.audio.CompositeLogger
import app.player.track.TrackChooserMediator
import app.player3.AbstractPlayerTracks
import app.sideview.SideViewPresenterBase
import control.PlayerControl
import app.ui.icons.DrawableIds
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter.Side
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.player.presentation.track.chooser.TrackChooserMediatorImpl
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView
import com.obnomex.feature.player.domain.config.PlayerConfig
import player.sideview.SideViewAnimator
import player.sideview.SideViewCallback
import zalratia.ZalraTiaView
import zalratia.LayoutView
import subtitle.CombinedObserver
import subtitle.SubtitleTrack
import tracks.TrackSelectionView

/**
 * Subclasses supply setSideProgress and may override the onShown, onHidden and track callbacks.
 * Construction stores the mediator and config and creates the listeners, but the views exist only
 * after createView.
 */
abstract class TrackChooserView(trackChooserMediator: TrackChooserMediator, playerConfig: PlayerConfig) :
    BasePlayerActivity(), SideViewCallback, PlayerControl {
    private val trackChooserMediator: TrackChooserMediator
    private val playerConfig: PlayerConfig
    /**
     * These three are lateinit and set in createView; reading them before that throws.
     */
    override lateinit var sideView: ViewGroup
    override lateinit var sideViewHelper: SideViewAnimator
    override lateinit var trackChooserView: TrackSelectionView
    /**
     * This class never assigns it, so it must be set before attach, updateTracksButton or the
     * focus methods run.
     */
    lateinit var playingControlView: TvPlayingControlView

    /**
     * Stays null until createView loads it.
     */
    private var trackIcon: Drawable? = null

    val seekListener: ModelHolder
    /**
     * Indexes 0 and 1 tell TrackChangeListener which kind of track it serves. attach registers
     * these exact instances and reset removes them.
     */
    val audioListener: TrackChangeListener
    val subtitleListener: TrackChangeListener
    /**
     * Four Up presses, then Left, Right, Left, Right, matched against the most recent key-downs.
     */
    private val keyCodeSequence =
        listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)
    /**
     * Holds at most keyCodeSequence.size codes, oldest first, so it can be compared with the
     * sequence as a whole.
     */
    private val keyHistory = ArrayList<Int>()

    init {
        this.seekListener = ModelHolder(this)
        this.audioListener = TrackChangeListener(this, 0)
        this.subtitleListener = TrackChangeListener(this, 1)
        this.trackChooserMediator = trackChooserMediator
        this.playerConfig = playerConfig
    }

    override fun bindView(view: View) {
    }

    // Keypad Back must work with side view
    public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // This check runs on both the key-down and the key-up of these keys. While a side is open,
        // neither event reaches the normal dispatch or the key history.
        if ((this.isAnySideVisible() && ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) || (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT)))) {
            this.onUserActivity()
            sideViewHelper.updateSides(true)
            return true
        }


        // Only key-downs are recorded, so each press counts once.
        if (event.action == KeyEvent.ACTION_DOWN) {
            val keyCode = event.getKeyCode()

            // A hidden key sequence toggles the diagnostic overlay
            keyHistory.add(keyCode)
            // Example: after nine key-downs the oldest is dropped, leaving the last eight to
            // compare.
            while (keyHistory.size > keyCodeSequence.size) {
                keyHistory.removeAt(0)
            }

            // List equality compares size and order, so the eight most recent presses must be
            // exactly the sequence, with nothing in between.
            if (keyHistory == keyCodeSequence) {
                // mediaPlayer must be non-null here or the !! throws.
                val diagnosticViewModel = mediaPlayer!!.diagnosticViewModel

                // Each match flips the overlay and reposts the diagnostics. The tagging event
                // fires only when the overlay is turned on.
                diagnosticViewModel.diagnosticViewActive = !diagnosticViewModel.diagnosticViewActive
                diagnosticViewModel.postDiagnostics(null)
                if (diagnosticViewModel.diagnosticViewActive) {
                    diagnosticViewModel.playerDiagnosticTaggingPlan.onDiagnosticViewActivated()
                }
                // Clearing the history means the next toggle needs the full sequence again.
                // Returning true consumes the final key.
                keyHistory.clear()
                return true
            }
        }


        return super.dispatchKeyEvent(event)
    }

    /**
     * Nothing is closed here: it shows the controls if they are hidden and records user activity.
     */
    fun onSideViewRequestDismissal() {
        this.showSide()
    }

    override fun onSideViewDismissed() {
    }

    open fun onShown() {
    }

    open fun onHidden() {
    }

    /** The controls hidden (by the user or the auto-hide) are the control's onHidden. */
    override fun onVisibilityChanged(visible: Boolean) {
        // Becoming visible does not call onShown from here.
        if (!visible) onHidden()
    }

    /**
     * The cast runs on every read, so sideView must be a LayoutCacheView or the read throws.
     */
    val sideViewLayout: LayoutCacheView
        get() = sideView as LayoutCacheView

    abstract fun setSideProgress(progress: Float)

    /**
     * Opens the given view in a side panel of the player; mediaPlayer must be non-null.
     */
    fun showSideView(view: View) {
        onUserActivity()

        val presenter = mediaPlayer!!.sideViewPresenter
        // Landscape puts the view on the right at the side view width; otherwise it goes to the
        // bottom, wrapping its content (the sizes the side view helper is built with).
        val side = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Side.RIGHT
        } else {
            Side.BOTTOM
        }
        val size = when (side) {
            Side.RIGHT -> context.resources.getDimensionPixelSize(R.dimen.side_view_width_player)
            Side.BOTTOM -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        (presenter as SideViewPresenterBase).setSideView(side, view)
        presenter.updateSide(side, size, true)
        bindView(view)
    }

    /**
     * Checks each Side entry and returns true at the first visible one, false when none is.
     */
    override fun isAnySideVisible(): Boolean {
        for (side in Side.entries) {
            if (sideViewHelper.isSideVisible(side)) {
                return true
            }
        }
        return false
    }

    /**
     * This must run before attach, key handling and the side-view methods, because it initialises
     * the lateinit views they use. The animator gets the same width and wrap-content sizes that
     * showSideView uses.
     */
    override fun createView(player: MediaPlayerImpl, mediaPlayerView: MediaPlayerImpl): View {
        val root = super.createView(player, mediaPlayerView)

        sideViewHelper = SideViewAnimator(mediaPlayerView.context, player.sideViewPresenter, context.resources.getDimensionPixelSize(R.dimen.side_view_width_player), ViewGroup.LayoutParams.WRAP_CONTENT, this)

        // The config flag picks LayoutView when true, ZalraTiaView otherwise.
        val rightSide = ((this.playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerPrivaNiaComposeEnabled")

        sideView = if (rightSide) {
            LayoutView(context) as ViewGroup
        } else {
            ZalraTiaView(context)
        }
        trackChooserView = TrackSelectionView(context)

        // Loaded once here and reused by updateTracksButton.
        trackIcon = ThemeUtils.getDrawable(context, DrawableIds.ic_tracks)

        return root
    }


    /**
     * While any side view is open, the controls stay as they are: hiding and showing are both
     * refused.
     */
    public override fun canHideControls(): Boolean {
        return !this.isAnySideVisible()
    }

    public override fun canShowControls(): Boolean {
        return !this.isAnySideVisible()
    }

    /**
     * Attach the view to a player
     * @param shown whether the controls are shown once attached
     */
    fun attach(shown: Boolean) {
        // Everything that needs the player is skipped when playerState is null. The close
        // listener, presenter listener, focus and control state are still set.
        val player = this.playerState
        if (player != null) {
            // Button 0 is the one updateTracksButton gives the tracks icon; pressing it opens the
            // track chooser as a side view.
            playingControlView.setButton0ClickListener { showSideView(trackChooserView) }

            // Controller binding
            val tcm = this.trackChooserMediator as TrackChooserMediatorImpl
            // The mediator gets its view, then its listener, then the player. reset clears them in
            // the order listener, player, view.
            tcm.attachView(trackChooserView)
            tcm.trackSelectionListener = PlayerStateHolder(this)
            tcm.bindPlayer(player)
        }

        val player2 = this.playerState
        if (player2 != null) {
            // Subtitle tracks come from the CombinedObserver component and audio tracks from
            // CompositeLogger, each cast to AbstractPlayerTracks. A null component leaves that
            // listener unregistered.
            val subtitleTracks = player2.findComponent(CombinedObserver::class.java)
            (subtitleTracks as AbstractPlayerTracks?)?.addListener(this.subtitleListener)
        }

        val player3 = this.playerState
        if (player3 != null) {
            val audioTracks = player3.findComponent(CompositeLogger::class.java)
            (audioTracks as AbstractPlayerTracks?)?.addListener(this.audioListener)
        }

        // reset sets this back to null.
        trackChooserView.closeListener = PlayerStateHolder(this)

        (this.mediaPlayer!!.sideViewPresenter as SideViewPresenterBase).listeners.add(this)

        this.setFocusableViews(true)

        if (shown) {
            this.showControls(false)
            onUserActivity()
        } else {
            this.hideControls(false)
        }
    }

    /**
     * Focusability and interactivity both map to the same setViewsFocusable call.
     */
    override fun setFocusableViews(focusable: Boolean) {
        playingControlView.setViewsFocusable(focusable)
    }

    override fun setInteractive(interactive: Boolean) {
        playingControlView.setViewsFocusable(interactive)
    }

    override fun restoreFocus() {
        playingControlView.focusFirstFocusableView()
    }

    public override fun onPause() {
        // Goes through sideViewLayout, so createView must already have run.
        this.sideViewLayout.onPause()
    }

    public override fun onResume() {
        super.onResume()

        this.sideViewLayout.onResume()
    }

    /**
     * Undoes attach and clears the side panels. It drops the close and presenter listeners,
     * updates the sides, empties both side containers, clears the layout cache, unbinds the
     * mediator and removes both track listeners.
     */
    public override fun reset() {
        super.reset()

        trackChooserView.closeListener = null
        (this.mediaPlayer!!.sideViewPresenter as SideViewPresenterBase).listeners.remove(this)
        sideViewHelper.updateSides(false)
        val presenter = mediaPlayer!!.sideViewPresenter as SideViewPresenterBase
        val rightContainer = presenter.getSideContainer(Side.RIGHT)
        // A side with no container yet may still hold a pending view; removing it leaves nothing
        // queued for that side.
        if (rightContainer != null) {
            rightContainer.removeAllViews()
        } else {
            presenter.pendingViews.remove(Side.RIGHT)
        }
        val bottomContainer = presenter.getSideContainer(Side.BOTTOM)
        if (bottomContainer != null) {
            bottomContainer.removeAllViews()
        } else {
            presenter.pendingViews.remove(Side.BOTTOM)
        }
        (sideView as LayoutCacheView).clear()

        // Controller binding
        val tcm = this.trackChooserMediator as TrackChooserMediatorImpl
        tcm.trackSelectionListener = null
        tcm.bindPlayer(null)
        tcm.attachView(null)

        // Track listeners are removed only while playerState is non-null; if it is already null,
        // both stay registered on their track lists.
        val player2 = this.playerState
        if (player2 != null) {
            val subtitleTracks = player2.findComponent(CombinedObserver::class.java)
            (subtitleTracks as AbstractPlayerTracks?)?.removeListener(this.subtitleListener)
        }

        val player3 = this.playerState
        if (player3 != null) {
            val logger = player3.findComponent(CompositeLogger::class.java)
            (logger as AbstractPlayerTracks?)?.removeListener(this.audioListener)
        }
    }


    /**
     * Does not show the controls again if they are already visible, but always records user
     * activity.
     */
    fun showSide() {
        if (!this.areControlsVisible()) {
            showControls(true)
        }

        this.onUserActivity()
    }


    /**
     * Closes any open side view (the track chooser or the side layout).
     */
    override fun hideSide() {
        sideViewHelper.updateSides(false)
    }

    override fun onSideViewOpened() {
    }

    override fun onSideViewClosed() {
    }

    open fun onTrackChooserShown() {
    }

    open fun onTrackChooserHidden() {
    }

    open fun onAudioTrackChanged(track: AudioTrack) {
    }

    open fun onSubtitleChanged(track: SubtitleTrack?) {
    }

    companion object {
        // The tracks button is only shown when there is a choice of audio or subtitle tracks
        @JvmStatic
        fun updateTracksButton(trackChooserView: TrackChooserView) {
            // A missing provider or track list counts as 0.
            val trackChooserMediatorImpl = trackChooserView.trackChooserMediator as TrackChooserMediatorImpl
            val audioTrackCount = trackChooserMediatorImpl.audioProvider?.trackList?.size ?: 0
            val subtitleTrackCount = trackChooserMediatorImpl.subtitleProvider?.trackList?.size ?: 0
            var switchTrackIconVisibility = false
            // Example: 2 audio and 0 subtitle tracks show the icon; 1 and 1 pass a null drawable
            // instead. The accessibility label is set in both cases.
            if (audioTrackCount > 1 || subtitleTrackCount > 1) {
                switchTrackIconVisibility = true
            }
            trackChooserView.playingControlView.setButton0Drawable(if (switchTrackIconVisibility) trackChooserView.trackIcon else null, trackChooserView.context.getString(R.string.a11y_player_tracks))
        }
    }
}
