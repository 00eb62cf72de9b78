/*
 * Maps one optional next-diffusion instant to a stream of lock states. An empty value gives
 * Unscheduled, and a past instant gives Loading. A future instant gives Scheduled with a localized
 * time, followed by Loading once that instant is reached. LiveLockViewModel applies this mapper
 * inside switchMap, so a newer value replaces the whole stream.
 */
package com.obnomex.shared.common.feature.catalog

import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.shared.common.feature.catalog.LiveLockViewModel.LiveLockState
import com.obnomex.shared.common.feature.catalog.LiveLockViewModel.LiveLockState.Loading
import com.obnomex.shared.common.feature.catalog.LiveLockViewModel.LiveLockState.Unscheduled
import common.instantNow
import datetime.zonedDateTimeNow
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDelay
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit

class NextDiffusionMapper(val viewModel: LiveLockViewModel) : Function<Optional<Instant>, Observable<LiveLockState>> {
    override fun apply(t: Optional<Instant>): Observable<LiveLockState> {
        @Suppress("UNCHECKED_CAST")
        val nextDiffusion = (t as Optional<Instant>).orElse(null)
        val currentInstant: Instant = instantNow(viewModel.timeRepository)

        return when {
            nextDiffusion == null -> {
                Observable.just(Unscheduled)
            }

            // The comparison is strict: an instant equal to now falls through to the else branch
            // with a zero delay.
            nextDiffusion < currentInstant -> {
                Observable.just(Loading)
            }

            else -> {
                val loading = Observable.just(Loading)
                // Example: now 10:00:00.000 and next 10:05:00.000 give 300000 ms.
                val delayMillis = currentInstant.until(nextDiffusion, ChronoUnit.MILLIS)
                val unit = TimeUnit.MILLISECONDS
                val scheduler = Schedulers.computation()
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                val waitBeforeSwitchToLoading =
                    ObservableDelay(loading, delayMillis, unit, scheduler, false)

                val timeRepository = viewModel.nextDiffusionFormatter.timeRepository
                // The cast requires the formatter's repository to be a DefaultTimeRepository,
                // whose time zone decides which calendar day is compared below.
                val zonedNextDiffusion = nextDiffusion.atZone(
                    (timeRepository as DefaultTimeRepository).timeZone.toZoneId()
                )
                val now = zonedDateTimeNow(timeRepository)
                // Only the time is shown when the next diffusion is today.
                val formattedNextDiffusion =
                    if (now.toLocalDate().isEqual(zonedNextDiffusion.toLocalDate())) {
                        zonedNextDiffusion.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                    } else {
                        zonedNextDiffusion.format(
                            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
                        )
                    }

                // concat subscribes to the delayed Loading only after Scheduled has been emitted,
                // so the wait starts then rather than when currentInstant was read.
                Observable.concat(
                    Observable.just(LiveLockViewModel.LiveLockState.Scheduled(formattedNextDiffusion)),
                    waitBeforeSwitchToLoading
                )
            }
        }
    }
}
