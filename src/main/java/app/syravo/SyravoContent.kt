package app.syravo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.atom.StyledText
import app.basicbutton.BasicButton
import syravo.style.SyravoInfoStyle

/**
 * The cookie wall (the listed SyravoLambda replays it): its title and message, the buttons to modify the consent
 * choices and to subscribe, and, for a signed-out user ([showLoginSection]), the already-subscribed title over the
 * login button; drawn in the theme's syravo style (ComponentStyleFactory kind 6).
 */
@Composable
fun SyravoContent(
    style: SyravoInfoStyle,
    onEdit: () -> Unit,
    onPay: () -> Unit,
    onLogin: () -> Unit,
    strings: SyravoStrings,
    showLoginSection: Boolean,
    modifier: Modifier = Modifier,
) {
    val column = style.columnStyle
    Column(
        modifier = modifier.fillMaxSize().padding(column.paddingValues),
        horizontalAlignment = column.horizontalAlignment,
        verticalArrangement = Arrangement.spacedBy(style.verticalSpacing),
    ) {
        StyledText(strings.consentRefusedTitle, style.titleStyle)
        StyledText(strings.consentRefusedMessage, style.messageStyle, Modifier.widthIn(max = style.messageMaxWidth))
        Row(horizontalArrangement = Arrangement.spacedBy(style.mainButtonsSpacing)) {
            BasicButton(strings.modifyChoicesButtonTitle, onEdit, Modifier.width(style.mainButtonWidth), style.primaryButtonStyle)
            BasicButton(strings.subscribeButtonTitle, onPay, Modifier.width(style.mainButtonWidth), style.secondaryButtonStyle)
        }
        if (showLoginSection) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(style.loginSectionSpacing),
            ) {
                StyledText(strings.alreadySubscribedTitle, style.actionTitleStyle)
                BasicButton(strings.loginButtonTitle, onLogin, styleConfig = style.tertiaryButtonStyle)
            }
        }
    }
}
