/*
 * Hosts a PlayerFragment in a translucent window and loads the MediaPlayerItem carried by
 * launching or new intents. Key events go first to the current renderer, then to normal activity
 * dispatch, then to the renderer's dispatchKeyEvent. Back is handled here instead: it hides a
 * visible diagnostics overlay, or else detaches the renderer and resets the player. The config and
 * measurement fields are filled by the Toothpick.inject call in onCreate.
 */
package com.obnomex.feature.player.presentation.tv

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import app.base.BaseActivity
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import androidx.core.content.IntentCompat
import scope.ScopeFactory
import diagnostics.Visible
import com.obnomex.feature.player.domain.openmeasurement.OpenMeasurementManager
import app.player2.PlayerFragment
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class MediaPlayerActivity : BaseActivity() {
    private val playerConfig: PlayerConfig by EagerDelegateProvider(PlayerConfig::class.java)
    private val openMeasurementManager: OpenMeasurementManager by EagerDelegateProvider(OpenMeasurementManager::class.java)

    var playerFragment: PlayerFragment? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Any key release, Back included, stops measurement before the event is routed on.
        if (event.action == KeyEvent.ACTION_UP) {
            openMeasurementManager.stopMeasurement()
        }

        // The renderer's onKeyDown sees both down and up actions first, and consuming one ends
        // dispatch.
        playerFragment?.mediaPlayer?.currentRenderer
            ?.let {
                if (it.onKeyDown(event)) return true
            }
        // Back skips super.dispatchKeyEvent, so the activity's default back handling never runs.
        if (event.keyCode != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event)) {
            return true
        } else {
            playerFragment?.mediaPlayer?.currentRenderer
                ?.let {
                    if (it.dispatchKeyEvent(event)) return true
                }
            // Only Back's down action acts here. Back's up action falls through to return false.
            if ((event.keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_DOWN)) {
                // With no media player, Back is left unconsumed.
                val mediaPlayer = playerFragment?.mediaPlayer ?: return false
                // The first Back press closes a visible diagnostics overlay and leaves playback
                // alone.
                if (mediaPlayer.diagnosticViewModel.diagnosticViewState.value is Visible) {
                    val model = mediaPlayer.diagnosticViewModel
                    model.diagnosticViewActive = false
                    model.postDiagnostics(null)
                } else {
                    mediaPlayer.currentRenderer?.detach()
                    mediaPlayer.reset()
                }

                // Consuming Back keeps the system from finishing the activity on this press.
                return true
            }
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects before any field use, because the delegated fields are empty until then.
        Toothpick.inject(this, ScopeFactory.getScope(this))
        setContentView(R.layout.mediaplayer_layout)

        window?.setFormat(PixelFormat.TRANSLUCENT)

        // After recreation, reuses the fragment already restored under the tag instead of adding a
        // second one.
        var fragment = supportFragmentManager.findFragmentByTag(TAG_PLAYER_FRAGMENT) as PlayerFragment?
        if (fragment == null) {
            fragment = PlayerFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.content_container, fragment, TAG_PLAYER_FRAGMENT)
                .commit()
            // Applies the add synchronously, so it takes effect before the item below is loaded.
            supportFragmentManager.executePendingTransactions()
        }
        playerFragment = fragment

        // Without the extra, nothing is loaded.
        intent?.let { IntentCompat.getParcelableExtra(it, KEY_MEDIA_PLAYER_ITEM, MediaPlayerItem::class.java) }
            ?.let {
                playerFragment?.mediaPlayer?.load(it)
            }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Loads the new item into the running player instead of creating another activity.
        IntentCompat.getParcelableExtra(intent, KEY_MEDIA_PLAYER_ITEM, MediaPlayerItem::class.java)
            ?.let {
                playerFragment?.mediaPlayer?.load(it)
            }
    }

    override fun onStop() {
        super.onStop()
        // When this config flag is true, leaving the foreground finishes the activity. Both casts
        // require those concrete config types.
        if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerForceKillOnStop")) {
            finish()
        }
    }

    companion object {
        private const val TAG_PLAYER_FRAGMENT = "TAG_PLAYER_FRAGMENT"

        /**
         * Key under which callers put the MediaPlayerItem parcelable extra.
         */
        const val KEY_MEDIA_PLAYER_ITEM = "MEDIA_PLAYER_ITEM"
    }
}
