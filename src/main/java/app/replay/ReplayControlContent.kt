/*
 * Carries the content shown by the replay player controls as a single ControlState value. It
 * includes entity metadata, intro, opening and ending bookmarks, advertising and analytics bags,
 * icons, a storyboard image and the optional next video.
 */
package app.replay

import app.fade.BookmarkData
import app.player.control2.ControlState
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.ContentAdvisory
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Image

/**
 * Only layoutCacheHandle and chromecast lack defaults, so callers must always pass them.
 * pictureInPicture and shouldDisplayOnSetup default to true and stay enabled unless a caller
 * passes false.
 */
data class ReplayControlContent(
    val layoutCacheHandle: LayoutCacheHandle?,
    val entityType: String? = null,
    val entityId: String? = null,
    val title: String? = null,
    val extraTitle: String? = null,
    val description: String? = null,
    val intro: BookmarkData? = null,
    val opening: BookmarkData? = null,
    val ending: BookmarkData? = null,
    val chromecast: Boolean,
    val contentAdvisory: ContentAdvisory? = null,
    val advertisingBag: Bag? = null,
    val nextVideo: NextVideo? = null,
    val imageId: String? = null,
    val persistentIcons: List<Icon>? = null,
    val pictureInPicture: Boolean = true,
    val analytics: Bag? = null,
    val storyboard: Image? = null,
    val originalLanguage: String? = null,
    val shouldDisplayOnSetup: Boolean = true
) : ControlState {
}
