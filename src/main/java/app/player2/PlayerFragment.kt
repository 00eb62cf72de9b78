package app.player2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import banner.SideViewAnimator
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import scope.ScopeFactory

/**
 * The player screen of MediaPlayerActivity. It owns the MediaPlayerImpl, built in the activity's
 * scope when the fragment is created, and lends it the view holder of its layout while the view
 * exists.
 */
class PlayerFragment : Fragment() {

    /**
     * Set from onCreate to onDestroy. MediaPlayerActivity reads it right after adding the fragment
     * and running the pending transactions, so the player exists before the item is loaded.
     */
    var mediaPlayer: MediaPlayerImpl? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaPlayer = MediaPlayerImpl(ScopeFactory.getScope(this), requireContext(), requireActivity(), this)
            // The screen closes once its player is emptied (back resets it).
            .also { it.listeners.addIfAbsent(PlayerStatusListener(it, 0)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.media_player_view, container, false) as RelativeLayout
        mediaPlayer?.viewHolder = MediaPlayerViewHolder(rootView)
        // The L-banner shows its logo in this screen's views, through the side view animator the player holds.
        mediaPlayer?.let { it.configHolder = SideViewAnimator(it.viewHolder!!, it.sideViewPresenter, requireContext()) }
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Playback does not go on behind another screen.
        mediaPlayer?.pause()
    }

    override fun onDestroyView() {
        // The holder keeps the views; the player must not reach them once they are gone.
        mediaPlayer?.viewHolder = null
        mediaPlayer?.configHolder = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
