package app.tornado2

import android.content.Context
import android.graphics.drawable.Drawable
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Incentive
import com.obnomex.component.layout.domain.core.model.IncentiveItemType
import com.obnomex.component.layout.domain.core.model.IncentiveVariant
import com.obnomex.component.layout.data.core.model.IconType
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.template.TornadoIncentiveItemType
import com.obnomex.tornado.template.TornadoIncentiveVariant

/**
 * Exhaustive over `IconType`; the icon name is passed through unchanged to the matching `IconRef`
 * variant.
 */
internal fun Icon.toIconRef() = when (type) {
    IconType.ICON -> IconRef.DesignSystemIcon(name)
    IconType.SERVICE_ICON -> IconRef.ServiceIcon(name)
}

internal suspend fun Action.toActionItem(
    context: Context,
    serviceIconType: ServiceIconType,
    iconsHelper: IconsHelper,
    downloadActionFactory: TemplateDownloadActionFactory,
): ActionItem? {
    val actionItem = toDownloadAction(downloadActionFactory)
    // `Bookmark`, `Download`, `SocialSharing` and null results leave here untouched, so only
    // `Simple` items ever get a resolved drawable.
    if (actionItem !is ActionItem.Simple) return actionItem

    val iconRef = icon?.toIconRef()
    // A missing icon gives a null `iconRef`, which is still handed to `resolveIcon` as is.
    val drawable = iconsHelper.resolveIcon(context, iconRef, serviceIconType)
    return ActionItem.Simple(
        text = actionItem.text,
        drawable = drawable as Drawable?,
        contentDescription = actionItem.contentDescription,
    )
}

internal fun Action.toDownloadAction(downloadActionFactory: TemplateDownloadActionFactory): ActionItem? {
    // A `when` takes the first matching branch, so `Target.App.Unknown` and `Target.App.Bookmark`
    // must stay above the general `Target.App` branch. Otherwise they would become `Simple` items.
    // A `Download` target always starts as `Downloading(0)` with an empty content description.
    return when (val target = target) {
        is Target.Unknown,
        is Target.App.Unknown,
        -> null

        is Target.App.Bookmark -> ActionItem.Bookmark(
            isBookmarked = target.details.isBookmarked,
            bookmarkId = target.details.id,
        )

        is Target.Download -> ActionItem.Download(
            state = DownloadState.Downloading(0),
            contentDescription = "",
            statusText = null,
        )

        is Target.SocialSharing -> {
            ActionItem.SocialSharing(target.url)
        }

        is Target.App,
        is Target.Layout,
        is Target.Lock,
        is Target.SpotlightContent,
        is Target.OptionalTargetLock,
        is Target.Url,
        -> {
            // Called on its own, this yields an item without a drawable; `toActionItem` fills it
            // in. The content description is null when the action has no icon.
            ActionItem.Simple(
                text = label,
                drawable = null, // To be set
                contentDescription = icon?.caption,
            )
        }
    }
}

/**
 * Variant and item type map one to one, and `map` keeps the items in their original order.
 */
internal fun Incentive.toTornadoIncentive() = TornadoIncentive(
    variant = when (variant) {
        IncentiveVariant.Primary -> TornadoIncentiveVariant.Primary
        IncentiveVariant.Secondary -> TornadoIncentiveVariant.Secondary
    },
    items = items.map { item ->
        TornadoIncentiveItem(
            text = item.text,
            type = when (item.type) {
                IncentiveItemType.Stamp -> TornadoIncentiveItemType.Stamp
                IncentiveItemType.Text -> TornadoIncentiveItemType.Text
            },
        )
    },
)
