/*
 * Calls GetEpgDatesUseCase.execute at fixed instants and checks the windows it returns: today's
 * 06:00-to-06:00 range with the current instant, and the weeks map keyed by picker option, whose
 * days are numbered 1 to 7. Each expected time keeps the input's +01:00 offset.
 */
package com.obnomex.feature.epg

import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions
import com.obnomex.feature.epg.domain.usecase.GetEpgDatesUseCase
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.openStartScope
import toothpick.Toothpick

/** The guide's date picker: GetEpgDatesUseCase, three weeks of EPG days that run from 06:00 to 06:00. */
@RunWith(RobolectricTestRunner::class)
class EpgDatesTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    /**
     * A fresh use case each call; parse keeps the given offset.
     */
    private fun dates(now: String) = scope.getInstance(GetEpgDatesUseCase::class.java).execute(ZonedDateTime.parse(now))

    @Test
    fun weeksRunMondayToSundayAroundTodayEachDayFromSixToSix() {
        // From Wednesday 16th, this week's day 1 starts Monday 14th at 06:00 and day 7 ends Monday
        // 21st at 06:00.
        val dates = dates("2026-12-16T10:00+01:00") // a Wednesday

        assertEquals(ZonedDateTime.parse("2026-12-16T06:00+01:00") to ZonedDateTime.parse("2026-12-17T06:00+01:00"), dates.today.start to dates.today.end)
        val thisWeek = dates.weeks.getValue(EpgDatePickerOptions.THIS_WEEK)
        assertEquals((1..7).toList(), thisWeek.keys.toList())
        assertEquals(ZonedDateTime.parse("2026-12-14T06:00+01:00"), thisWeek.getValue(1).start)
        assertEquals(ZonedDateTime.parse("2026-12-21T06:00+01:00"), thisWeek.getValue(7).end)
        // Day 3 of last and next week is the Wednesday a week before or after, each starting at
        // 06:00 like today.
        assertEquals(dates.today.start.minusWeeks(1), dates.weeks.getValue(EpgDatePickerOptions.LAST_WEEK).getValue(3).start)
        assertEquals(dates.today.start.plusWeeks(1), dates.weeks.getValue(EpgDatePickerOptions.NEXT_WEEK).getValue(3).start)
    }

    @Test
    fun beforeSixInTheMorningTodayIsStillTheDayBefore() {
        // At 03:00 the window is still the one that began on the 15th at 06:00.
        val today = dates("2026-12-16T03:00+01:00").today

        assertEquals(ZonedDateTime.parse("2026-12-15T06:00+01:00") to ZonedDateTime.parse("2026-12-16T06:00+01:00"), today.start to today.end)
        // current keeps the actual instant, not the window's start.
        assertEquals(ZonedDateTime.parse("2026-12-16T03:00+01:00"), today.current)
    }
}
