/*
 * Combines two TimeStyle and two StickStyle settings with the Dp width given to each minute.
 */
package app.timeline

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class TimelineStyle(
    val startHour: TimeStyle,
    val currentTime: TimeStyle,
    val bigStick: StickStyle,
    val smallStick: StickStyle,
    val minuteWidth: Dp
)
