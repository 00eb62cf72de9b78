package alertview

import app.ui.text.TornadoTextStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.ContainerStyle
import app.basicbutton.ButtonStyle
import app.icon.IconStyle
import app.imagestyle.ImageStyle

/**
 * The AlertViewStyle consists of configurations for different
 * elements in the Alert View.
 *
 * titleStyle: Configuration details regarding the title box of the alert view.
 * descriptionStyle: Configuration details regarding the description box of the alert view.
 * primaryButtonStyle: Configuration details regarding the primary button element of the alert view.
 * secondaryButtonStyle: Configuration details regarding the secondary button element of the alert view.
 * brandingStyle: Configuration details regarding the branding icon.
 * iconStyle: Configuration details regarding the icon.
 */
data class AlertViewStyle(
    val containerA: app.ui.style.ColumnContainerStyle,
    val containerB: app.ui.style.ColumnContainerStyle,
    val containerC: app.ui.style.ColumnContainerStyle,
    val containerD: ContainerStyle,
    val containerE: app.ui.style.ColumnContainerStyle?,
    val titleStyle: TornadoTextStyle,
    val descriptionStyle: TornadoTextStyle,
    val extraDetailsStyle: TornadoTextStyle,
    val extraDescriptionStyle: TornadoTextStyle?,
    val primaryButtonStyle: ButtonStyle,
    val secondaryButtonStyle: ButtonStyle,
    val tertiaryButtonStyle: ButtonStyle?,
    val brandingStyle: app.icon.IconStyle,
    val iconStyle: app.icon.IconStyle,
    val serviceIconStyle: IconStyle,
    val backgroundImageStyle: ImageStyle,
    val backgroundImageRatio: Float,
)
