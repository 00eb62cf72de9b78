/*
 * Keeps the programme guide's current-time marker fresh. It first waits until the next whole
 * minute after the given time, then rebuilds the content state with an updated timeline once a
 * minute until the coroutine is cancelled.
 */
package epg2

import clock.toZonedDateTime
import epg.withCurrent
import com.obnomex.feature.epg.presentation.EpgViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.minutes

suspend fun CoroutineScope.updateEpgTime(viewModel: EpgViewModel, time: ZonedDateTime) {
    val now = viewModel.timeRepository.toZonedDateTime()
    // Example: time 10:07:42.5 and now 10:07:50 give 10:08:00 minus now, a 10-second wait. A
    // non-positive result makes delay return at once.
    val delay = time
        .plusMinutes(1)
        .withSecond(0)
        .withNano(0)
        .toInstant()
        .toEpochMilli() - now.toInstant().toEpochMilli()
    delay(delay)

    while (isActive) {
        val currentState = viewModel.uiState.value
        if (currentState is EpgViewModel.EpgUiState.Content) {
            val timeline = currentState.requestedDay.withCurrent(viewModel.timeRepository.toZonedDateTime())
            viewModel.uiState.value = EpgViewModel.EpgUiState.Content(
                currentState.epgChannelsFlow,
                currentState.topNavEntries,
                timeline,
                currentState.dates,
                false,
                null
            )
        }

        delay(1.minutes)
    }
}
