/*
 * Applies a chosen Timeline. It sets the day label, commits the pending range as the selected
 * range and hides the picker, then passes the timeline to onResult and requests focus.
 */
package app.epg.grid

import com.obnomex.feature.epg.presentation.resourcemanager.AndroidEpgResourceManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import java.time.format.TextStyle
import epg.Timeline
import epg.formatDay
import dates.isSameDayAsSixHoursAgo
import resources.EpgResourceManager

class EpgStateUpdater(
    private val labelState: EpgResourceManager,
    private val onResult: (Timeline) -> Unit,
    private val focusRequester: FocusRequester,
    private val dayLabelState: MutableState<String>,
    private val pendingRangeState: MutableState<Pair<Int, Int>>,
    private val selectedRangeState: MutableState<Pair<Int, Int>>,
    private val isPickerVisibleState: MutableState<Boolean>
) : (Timeline) -> Unit {
    override fun invoke(mandatoryList: Timeline) {
        // A start on the same day as six hours ago shows a fixed string resource; otherwise the
        // short day name is shown. labelState must be an AndroidEpgResourceManager, or the cast
        // throws.
        dayLabelState.value = if (mandatoryList.start.isSameDayAsSixHoursAgo) {
            (labelState as AndroidEpgResourceManager).context.getString(2132017771)
        } else {
            mandatoryList.formatDay(TextStyle.SHORT)
        }
        // The pending range becomes the selected range only at this point.
        selectedRangeState.value = pendingRangeState.value
        isPickerVisibleState.value = false

        onResult(mandatoryList)
        focusRequester.requestFocus()
    }

}
