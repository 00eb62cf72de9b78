package app.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.model.StepsStyle
import kotlinx.collections.immutable.ImmutableList
import ui.model.StepItemModel

/**
 * A titled list of steps, each its indicator (such as "01") before its text. Without a [style] the
 * texts take the default text style in the content colour, the indicators the content colour at
 * 0.6 alpha.
 */
@Composable
fun NumberedList(
    title: String,
    style: StepsStyle?,
    steps: ImmutableList<StepItemModel>,
    modifier: Modifier?,
) {
    val contentColor = LocalContentColor.current
    val titleStyle = style?.title ?: TextStyle(color = contentColor)
    val indicatorStyle = style?.indicator?.copy(color = style.indicatorColor) ?: TextStyle(color = contentColor.copy(alpha = 0.6f))
    val textStyle = style?.text ?: TextStyle(color = contentColor)
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        BasicText(title, style = titleStyle)
        for (step in steps) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                BasicText(step.indicator, style = indicatorStyle)
                BasicText(step.text, style = textStyle)
            }
        }
    }
}
