package layoutnavigation

import android.content.Context
import app.navigation3.NavigationGuard
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl

/**
 * The navigation guard of a TV playing control: requests from its side layout (or from the control
 * itself, the replay's end screen) leave the player for home through the launcher, started from the
 * player's activity when it has one.
 */
class LayoutNavigationHandler(
    private val context: Context,
    private val mediaPlayer: MediaPlayerImpl?,
    private val navigationRequestLauncher: NavigationRequestLauncher,
) : NavigationGuard {

    override fun canHandle(navigationRequest: NavigationRequest): Boolean {
        navigationRequestLauncher.launch(mediaPlayer?.activity ?: context, navigationRequest)
        return true
    }
}
