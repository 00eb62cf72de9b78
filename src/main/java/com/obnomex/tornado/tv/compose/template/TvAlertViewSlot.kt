package com.obnomex.tornado.tv.compose.template

import alertview.AlertViewStyle
import androidx.compose.runtime.Composable
import app.ui.components2.IconComposables
import app.ui.components2.TemplateState

/**
 * One text, image or local-action slot of the TV alert view, picked by kind: 0 and 9 the
 * background image, 1 and 6 the title, 2 and 7 the description, 5 and 8 the extra details, 3 and 4
 * the primary and secondary buttons of the state's local binding (its labels and listeners; no
 * binding gives a null label and listener, and the button is not drawn). Kotlin form of the listed
 * layout/blocks/PremiumLinkLambda.java (a compiled composable body): the same calls for each kind.
 */
@Composable
fun TvAlertViewSlot(style: AlertViewStyle, templateState: TemplateState, kind: Int) {
    when (kind) {
        1, 6 -> IconComposables.renderText(style.titleStyle, templateState.title)
        2, 7 -> IconComposables.renderText(style.descriptionStyle, templateState.description)
        3 -> {
            val localBinding = templateState.localBinding
            IconComposables.renderLabelledButton(
                localBinding?.primaryActionLabel,
                localBinding?.primaryActionListener,
                style.primaryButtonStyle,
            )
        }
        4 -> {
            val localBinding = templateState.localBinding
            IconComposables.renderLabelledButton(
                localBinding?.secondaryActionLabel,
                localBinding?.secondaryActionListener,
                style.secondaryButtonStyle,
            )
        }
        5, 8 -> IconComposables.renderText(style.extraDetailsStyle, templateState.extraDetails)
        else -> IconComposables.renderImage(style.backgroundImageStyle, templateState.imageUri, templateState.imageCaption, false)
    }
}
