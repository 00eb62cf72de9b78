package com.obnomex.feature.parentalcontrol.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.column.TornadoColumn
import app.compose.calltoaction.ComponentStyleFactory
import ui.parentalcontrol.ParentalControlContent as MessageCardContent
import ui.parentalcontrol.ParentalControlInfoStyle

/**
 * The parental control screen's message card: a column in the style's column container (with the
 * caller's [modifier]) holding the icon, the title and message, the description and the button,
 * as the ui.parentalcontrol content draws them; each null argument leaves its part out. Without a
 * [style] the theme's (the ComponentStyleFactory kind 9 ParentalControlInfoStyle) is used. When the
 * button shows, it takes the focus.
 */
@Composable
fun messageCard(
    iconResId: Int?,
    title: String?,
    message: String?,
    description: String?,
    modifier: Modifier,
    buttonText: String?,
    onButtonClick: (() -> Unit)?,
    style: ParentalControlInfoStyle?,
) {
    val infoStyle = style ?: (ComponentStyleFactory(9).handle(currentComposer) as ParentalControlInfoStyle)
    val focusRequester = remember { FocusRequester() }
    val content = MessageCardContent(iconResId, infoStyle, description, onButtonClick, buttonText, focusRequester, title, message)
    TornadoColumn(infoStyle.columnStyle, modifier) {
        with(content) { invoke() }
    }
}
