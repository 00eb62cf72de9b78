package app.player.events2

import android.content.Context
import com.obnomex.feature.player.domain.pictureinpicture.PictureInPictureBroadcastReceiver
import com.obnomex.utils.coroutines.DispatcherProvider

/**
 * The player container as the layout side sees it: where a media item of a layout shows, and
 * whether it is in picture-in-picture.
 */
interface LayoutMediaItem {
    val context: Context

    val pictureInPictureBroadcastReceiver: PictureInPictureBroadcastReceiver

    val dispatcherProvider: DispatcherProvider

    fun showPlayerView()

    fun isInPipMode(): Boolean
}
