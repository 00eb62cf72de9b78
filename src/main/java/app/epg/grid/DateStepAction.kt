package app.epg.grid

import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions
import epg.EpgDates
import resources.EpgResourceManager
import androidx.compose.runtime.MutableState
import kotlin.Pair

/**
 * Steps the EPG date selection to the next or previous date picker option.
 *
 * Updates the selected date state and refreshes the label.
 *
 * @param type Step direction (0 = next option, otherwise previous option).
 * @param dateMapping Mapping of date picker options to their values.
 * @param resourceManager Provides the label of the selected option.
 * @param selectedDate State holding the selected option and its value.
 * @param dateLabel State holding the label of the selected option.
 */
internal class DateStepAction(
    private val type: Int,
    private val dateMapping: EpgDates,
    private val resourceManager: EpgResourceManager,
    private val selectedDate: MutableState<Pair<EpgDatePickerOptions, Any?>>,
    private val dateLabel: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Steps move by enum declaration order: type 0 moves to the following entry, and any other
        // value moves to the preceding one.
        when (type) {
            0 -> {
                val options = EpgDatePickerOptions.entries[selectedDate.value.first.ordinal + 1]
                // The paired value always comes from dateMapping.weeks for the newly chosen
                // option.
                val o = dateMapping.weeks.get(options)!!
                selectedDate.value = Pair(options, o)
                // The label is set after the pair, from the option just stored.
                dateLabel.value = getDateLabel(selectedDate.value.first, resourceManager)
            }
            else -> {
                val options = EpgDatePickerOptions.entries[selectedDate.value.first.ordinal - 1]
                val o = dateMapping.weeks.get(options)!!
                selectedDate.value = Pair(options, o)
                dateLabel.value = getDateLabel(selectedDate.value.first, resourceManager)
            }
        }
    }
}
