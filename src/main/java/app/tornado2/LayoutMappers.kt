package app.tornado2

import android.content.Context
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Incentive
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.template.TornadoIncentiveItemType
import com.obnomex.tornado.template.TornadoIncentiveVariant

/**
 * Each Icon.Type maps to its own IconRef kind. The when is exhaustive, so a new type will not
 * compile until it is mapped here.
 */
internal fun Icon.toIconRef() = when (type) {
    Icon.Type.DsIcon -> IconRef.DesignSystemIcon(name)
    Icon.Type.DcxIcon -> IconRef.ServiceIcon(name)
}

internal suspend fun Action.toActionItem(
    context: Context,
    serviceIconType: ServiceIconType,
    iconsHelper: IconsHelper,
    downloadActionFactory: TemplateDownloadActionFactory,
): ActionItem? {
    val actionItem = toDownloadAction(downloadActionFactory)
    if (actionItem !is ActionItem.Simple) return actionItem

    // A missing icon passes a null ref to resolveIcon.
    val iconRef = icon?.toIconRef()
    val drawable = iconsHelper.resolveIcon(context, iconRef, serviceIconType)
    return ActionItem.Simple(
        text = actionItem.text,
        icon = drawable,
        contentDescription = actionItem.contentDescription,
    )
}

internal fun Action.toDownloadAction(downloadActionFactory: TemplateDownloadActionFactory): ActionItem? {
    // Unknown targets give null. Downloads start at progress 0 with an empty title and no subtext.
    return when (val target = target) {
        is Target.Unknown,
        is Target.App.Unknown,
        -> null

        is Target.App.Bookmark -> ActionItem.Bookmark(
            contentId = target.bookmark.id,
            isOn = target.bookmark.isOn,
        )

        is Target.Download -> ActionItem.Download(
            state = DownloadState.Progress(0),
            title = "",
            subtext = null,
        )

        is Target.SocialSharing -> {
            ActionItem.SocialSharing(target.data)
        }

        is Target.App,
        is Target.Layout,
        is Target.Lock,
        is Target.SpotlightContent,
        is Target.OptionalTargetLock,
        is Target.Url,
        -> {
            // The icon stays null here and is filled in by toActionItem. The content description
            // comes from the icon caption, when there is one.
            ActionItem.Simple(
                text = label,
                icon = null, // To be set
                contentDescription = icon?.caption,
            )
        }
    }
}

/**
 * Variant and item type map one-to-one, and the items keep their original order.
 */
internal fun Incentive.toTornadoIncentive() = TornadoIncentive(
    variant = when (variant) {
        Incentive.Variant.Primary -> TornadoIncentiveVariant.Primary
        Incentive.Variant.Secondary -> TornadoIncentiveVariant.Secondary
    },
    items = items.map { item ->
        TornadoIncentiveItem(
            text = item.text,
            type = when (item.type) {
                Incentive.ItemType.Stamp -> TornadoIncentiveItemType.Stamp
                Incentive.ItemType.Text -> TornadoIncentiveItemType.Text
            },
        )
    },
)
