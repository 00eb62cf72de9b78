package syravo.style

import androidx.compose.ui.unit.Dp
import app.ui.bigbutton.BigButtonStyle
import app.basicbutton.ButtonStyle
import app.ui.style.ColumnContainerStyle
import app.ui.text.TornadoTextStyle

/**
 * Style for the syravo information screen
 */
data class SyravoInfoStyle(
    val titleStyle: TornadoTextStyle,
    val messageStyle: TornadoTextStyle,
    val actionTitleStyle: TornadoTextStyle,
    val primaryButtonStyle: ButtonStyle,
    val secondaryButtonStyle: ButtonStyle,
    val tertiaryButtonStyle: ButtonStyle,
    val primaryBigButtonStyle: BigButtonStyle,
    val secondaryBigButtonStyle: BigButtonStyle,
    val columnStyle: ColumnContainerStyle,
    val logoHeight: Dp,
    val verticalSpacing: Dp,
    val messageMaxWidth: Dp,
    val mainButtonsSpacing: Dp,
    val mainButtonWidth: Dp,
    val loginSectionSpacing: Dp
)
