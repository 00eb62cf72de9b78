/*
 * Extension helpers that turn layout model data into TV program poster art and into deep link
 * URIs. The poster helper requests a fixed-height image and picks the nearest known aspect ratio.
 */
package app.deeplink3

import android.net.Uri
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import app.image5.ImageRequest
import androidx.tvprovider.media.tv.BasePrograms
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.layout.domain.core.model.Image
import com.obnomex.component.layout.domain.core.model.Target
import kotlin.math.abs

fun BasePrograms.Builder<*>.addPosterArt(item: Image) {
    val deepLinkImage = ImageRequest.fromKey(item.id).apply {
        height = 612
    }
    setPosterArtUri(deepLinkImage.newUri())

    // Picks the entry whose key is closest to the image ratio; for example, 1.4 is 0.067 from
    // 1.3333334 and 0.1 from 1.5, so value 2 is chosen.
    val best = aspectRatios.minByOrNull {
        abs(item.ratio - it.key)
    }

    setPosterArtAspectRatio(best?.value ?: 0)
}

// Poster art aspect ratio values, keyed by the image ratio they stand for.
private val aspectRatios = mapOf(
    1.0f to 3,
    1.3333334f to 2,
    1.5f to 1,
    0.6666667f to 4,
    0.6939625f to 5,
    1.7777778f to 0,
)

/**
 * Lock targets recurse into their wrapped target. An optional lock with no wrapped target gives
 * null, as does every kind that is neither a layout nor a URL.
 */
internal fun Target.toDeepLink(deepLinkCreator: DeepLinkCreator): Uri? {
    return when (this) {
        is Target.Layout -> (deepLinkCreator as DeepLinkCreatorImpl).buildSectionUri(section, type, id)
        is Target.Url -> Uri.parse(url)
        is Target.Lock -> originalTarget.toDeepLink(deepLinkCreator)
        is Target.OptionalTargetLock -> originalTarget?.toDeepLink(deepLinkCreator)
        is Target.Download -> null
        is Target.App,
        is Target.Unknown,
        is Target.SpotlightContent,
        -> null

        is Target.SocialSharing -> null
    }
}
