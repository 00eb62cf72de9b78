package slots

import alertview.AlertViewStyle
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.column.TornadoColumn
import app.row.TornadoRow
import app.style.resolve
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle

/**
 * The alert view style in scope: the default theme's alert view family (app.alertview.AlertViewStyle,
 * ThemeContainer's alertView), worked out with the current composer.
 */
@Composable
fun currentAlertViewStyle(): AlertViewStyle = app.alertview.AlertViewStyle.current(currentComposer).resolve()

/**
 * The TV alert view layout, one slot a part. In the outer column (container A) the main section
 * (container B) holds, top to bottom, the icon, the title and description column (container C),
 * the two action buttons in the items container (D, a column or a row; any other container style
 * places no button) and the extra details; the image follows in the extra section (container E)
 * when the style has one. The buttons are movable content, so a style that switches D between a
 * column and a row keeps their state. Read from the listed compiled bodies of the layout
 * (app/deeplink/ui/TornadoBoxLambda.kt and TornadoLambda.kt, kind 0), their containers in the
 * style's declaration order.
 */
@Composable
fun renderSlots(
    description: @Composable () -> Unit,
    title: @Composable () -> Unit,
    extraDetails: @Composable () -> Unit,
    image: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    primaryAction: @Composable () -> Unit,
    secondaryAction: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    style: AlertViewStyle = currentAlertViewStyle(),
) {
    TornadoColumn(style.containerA, modifier) {
        TornadoColumn(style.containerB) {
            Box { icon() }
            TornadoColumn(style.containerC) {
                title()
                description()
            }
            val primary = remember(primaryAction) { movableContentOf(primaryAction) }
            val secondary = remember(secondaryAction) { movableContentOf(secondaryAction) }
            when (val items = style.containerD) {
                is ColumnContainerStyle -> TornadoColumn(items) {
                    primary()
                    secondary()
                }
                is RowContainerStyle -> TornadoRow(items) {
                    primary()
                    secondary()
                }
                else -> {}
            }
            Box { extraDetails() }
        }
        style.containerE?.let { extra ->
            TornadoColumn(extra) { image() }
        }
    }
}
