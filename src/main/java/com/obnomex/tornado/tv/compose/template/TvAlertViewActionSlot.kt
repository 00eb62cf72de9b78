package com.obnomex.tornado.tv.compose.template

import alertview.AlertViewStyle
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.tornado2.ActionItem
import app.ui.components2.IconComposables
import app.ui.components2.TemplateState
import com.obnomex.component.layout.data.core.model.IconType
import com.obnomex.component.layout.domain.core.model.getIconAt
import layout3.TemplateScope

/**
 * One icon or bound-action slot of the TV alert view, picked by kind. Kind 0 draws the logo in the
 * branding style or, with no logo, the second icon: in the service icon style when the item's icon
 * at index 2 is a service icon, else in the plain icon style (nothing when neither drawable is
 * there). Kind 1 draws the primary button, labelled by the bound primary action when it is a
 * simple one, firing the scope's primary action. Any other kind draws the secondary button,
 * labelled by the first strongly bound secondary action, firing the scope's more-actions callback
 * (the click handler is kept across recompositions until the scope changes). Kotlin form of the
 * listed layout/blocks/BlockImageContent.java (a compiled composable body).
 */
@Composable
fun TvAlertViewActionSlot(templateState: TemplateState, scope: TemplateScope, style: AlertViewStyle, kind: Int) {
    when (kind) {
        0 -> {
            val icons = templateState.icons
            if (icons?.logo != null) {
                IconComposables.renderDrawableLabel(style.brandingStyle, icons.logo, icons.logoLabel)
            } else if (icons?.icon2 != null) {
                val iconStyle = if (scope.item.getIconAt(2)?.type == IconType.SERVICE_ICON) style.serviceIconStyle else style.iconStyle
                IconComposables.renderDrawableLabel(iconStyle, icons.icon2, icons.icon2Label)
            }
        }
        1 -> {
            val label = (templateState.actionBinding?.primaryAction as? ActionItem.Simple)?.text
            IconComposables.renderLabelledButton(label, scope.onPrimaryActionClick, style.primaryButtonStyle)
        }
        else -> {
            val first = templateState.actionBinding?.stronglyBoundSecondaryActions?.getOrNull(0)
            val label = (first as? ActionItem.Simple)?.text
            val onClick = remember(scope) { { scope.onMoreActionClick() } }
            IconComposables.renderLabelledButton(label, onClick, style.secondaryButtonStyle)
        }
    }
}

/**
 * The icon slot of the alert view drawn from a state alone (renderAlertContent): the logo in the
 * branding style or, with no logo, the icon in the plain icon style, each with its label from the
 * state's icons; nothing when neither is there. Read after the action slot's kind 0.
 */
@Composable
fun TvAlertViewIcon(style: AlertViewStyle, logo: Drawable?, icon: Drawable?, templateState: TemplateState) {
    val icons = templateState.icons
    if (logo != null) {
        IconComposables.renderDrawableLabel(style.brandingStyle, logo, icons?.logoLabel)
    } else if (icon != null) {
        IconComposables.renderDrawableLabel(style.iconStyle, icon, icons?.icon1Label)
    }
}
