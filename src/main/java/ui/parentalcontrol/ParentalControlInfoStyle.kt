/*
 * Holds the text, icon, column and button styles for the parental-control block. buttonStyle
 * defaults to null, and with null the block draws no button.
 */
package ui.parentalcontrol

import app.basicbutton.ButtonStyle
import app.icon.IconStyle
import app.ui.style.ColumnContainerStyle
import app.ui.text.TornadoTextStyle

public data class ParentalControlInfoStyle(
    val titleStyle: TornadoTextStyle,
    val iconStyle: IconStyle,
    val messageStyle: TornadoTextStyle,
    val descriptionStyle: TornadoTextStyle,
    val columnStyle: ColumnContainerStyle,
    val innerColumnStyle: ColumnContainerStyle,
    val buttonStyle: ButtonStyle? = null
)
