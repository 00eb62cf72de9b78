/*
 * Holds timelines per date-picker option, keyed by integer, plus today's timeline.
 */
package epg

import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions

data class EpgDates(
    val weeks: Map<EpgDatePickerOptions, Map<Int, Timeline>>,
    val today:Timeline
)
