/*
 * Builds the EPG date picker for the week before, the week containing and the week after now. Each
 * week is a map from ISO day number, Monday 1 to Sunday 7, to that day's Timeline, and the picker
 * also holds today's Timeline.
 */
package com.obnomex.feature.epg.domain.usecase

import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions

import epg.epgDayOf

import epg.EpgDates

import epg.Timeline

import java.time.ZonedDateTime

import javax.inject.Inject

class GetEpgDatesUseCase @Inject constructor() {

  /**
   * The date picker around [now]: last, this and next week, with today as the default.
   */
  fun execute(now: ZonedDateTime): EpgDates = buildDatePicker(now)

  companion object {
    // Shifts now by weekNumber weeks, then moves to each day by its difference from dayWeek. For a
    // Wednesday (dayWeek 3), day 1 is two days earlier, day 3 is the date itself and day 7 is four
    // days later.
    fun weekDatesByDay(dayWeek: Int, now: ZonedDateTime, weekNumber: Long) = mutableMapOf<Int, Timeline>().apply {
      val date = now.plusWeeks(weekNumber)
      for (dayNumber in 1..7) {
        when {
          dayWeek > dayNumber -> put(dayNumber, epgDayOf(date.minusDays((dayWeek - dayNumber).toLong())))
          dayWeek < dayNumber -> put(dayNumber, epgDayOf(date.plusDays((dayNumber - dayWeek).toLong())))
          else -> put(dayNumber, epgDayOf(date))
        }
      }
    }

    // dayOfWeek.value is the ISO number, so it matches the 1..7 keys that weekDatesByDay uses.
    fun buildDatePicker(now: ZonedDateTime) = EpgDates(
      weeks = mapOf(
        Pair(EpgDatePickerOptions.LAST_WEEK, weekDatesByDay(now.dayOfWeek.value, now, -1L).toSortedMap()),
        Pair(EpgDatePickerOptions.THIS_WEEK, weekDatesByDay(now.dayOfWeek.value, now, 0L).toSortedMap()),
        Pair(EpgDatePickerOptions.NEXT_WEEK, weekDatesByDay(now.dayOfWeek.value, now, 1L).toSortedMap())
      ),
      today = epgDayOf(now)
    )
  }
}
