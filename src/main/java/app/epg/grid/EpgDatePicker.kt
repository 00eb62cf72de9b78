/*
 * Renders a TV-style programme-guide header: a date button that opens a side drawer of days
 * grouped by week, an optional anchoring bar, a live button and two arrows that scroll a shared
 * ScrollState. Composition state is remembered locally: selectedWeek is the week being browsed in
 * the drawer, displayedWeek is the week of the last picked day, and focusedDayLabel is the
 * highlighted day, matched against drawer labels built by getDateLabel. Picking a day, dismissing
 * the drawer and pressing live each reset these values together, then call back to the caller
 * through dateClick or liveAction. Focus is steered back to dateFocusRequester whenever the header
 * is entered or the drawer closes.
 */
package app.epg.grid

import anchoring.AnchoringBar
import anchoringdata.AnchoringItem

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import arrows.ScrollArrowButton

import button.ButtonIcon
import button.EpgButton

import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions
import com.obnomex.feature.epg.domain.usecase.GetEpgDatesUseCase
import com.obnomex.feature.epg.presentation.resourcemanager.AndroidEpgResourceManager
import com.obnomex.tornado.compose.molecule.drawer.DisplaySide

import dateformat.formatDay
import dateutils.isToday

import designsystem.R

import drawer.DrawerItem
import drawer.SelectionDrawer

import epg.EpgDates
import epgdate.EpgTimeline
import resources.EpgResourceManager
import epgstyle.EpgHeaderStyle

import focushandling.focusObserver

import java.time.ZonedDateTime
import java.time.format.TextStyle

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val INITIAL_INDEX = 0

private val initialized = persistentListOf(
    AnchoringItem("Left", {}),
    AnchoringItem("Middle", {}),
    AnchoringItem("Right", {}),
)

private val previewEpgDates = GetEpgDatesUseCase().execute(ZonedDateTime.now())

@Composable
fun EpgDatePicker(
    style: EpgHeaderStyle,
    epgDates: EpgDates,
    dateClick: (EpgTimeline) -> Unit,
    resourceManager: EpgResourceManager,
    anchoringData: ImmutableList<AnchoringItem>,
    liveAction: () -> Unit,
    tabFocusLostAction: () -> Unit,
    scrollState: ScrollState,
    scrollStep: Float,
    dateFocusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    timeline: EpgTimeline,
    modifier: Modifier,
) {
    // region State
    val coroutineScope = rememberCoroutineScope()
    // Starts with the same string getOptionLabel returns for THIS_WEEK, and is rewritten when the
    // drawer's week arrows or dismissal change the browsed week. The cast requires resourceManager
    // to be an AndroidEpgResourceManager, and every other string lookup in this file makes the
    // same cast.
    val weekTitle = remember {
        mutableStateOf((resourceManager as AndroidEpgResourceManager).context.getString(2132017770))
    }
    // Keyed on timeline.date, so a new date from the caller rebuilds the label and discards any
    // text written by a day click or by the live button.
    val dateLabel = remember(timeline.date) {
        val label = if (timeline.date.isToday()) {
            (resourceManager as AndroidEpgResourceManager).context.getString(2132017771)
        } else {
            // The button uses the SHORT day format, while drawer items use FULL through
            // getDateLabel, so the button text is never used to match drawer items.
            timeline.formatDay(TextStyle.SHORT)
        }
        mutableStateOf(label)
    }
    // Holds the outer row's focus state from the previous callback, so the focus observer can
    // detect transitions.
    val hasFocus = remember { mutableStateOf(false) }
    val isDrawerOpen = remember { mutableStateOf(false) }
    // A null value means "fall back to the label of epgDates.selectedTimeline" when the drawer's
    // highlighted day is computed.
    val focusedDayLabel = remember { mutableStateOf<String?>(null) }
    // Recomputed on every composition, and the !! requires epgDates.weeks to contain THIS_WEEK,
    // otherwise composition throws.
    val thisWeek = EpgDatePickerOptions.THIS_WEEK to epgDates.weeks[EpgDatePickerOptions.THIS_WEEK]!!
    // Week shown in the drawer while browsing
    val selectedWeek = remember { mutableStateOf(thisWeek) }
    // Week of the day picked last
    val displayedWeek = remember { mutableStateOf(thisWeek) }
    // The pending coroutine that publishes the arrows' focus state, kept so a newer focus event
    // can cancel it.
    val focusJob = remember { mutableStateOf<Job?>(null) }
    val arrowsHaveFocus = remember { mutableStateOf(false) }
    // Scroll offset after the last arrow animation, passed to AnchoringBar, and set back to 0 by
    // the live button.
    val scrollPosition = remember { mutableIntStateOf(0) }
    // endregion

    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(end = style.endPadding)
            .focusObserver { focusState ->
                if (focusState.hasFocus && !hasFocus.value) {
                    // Focus arriving from outside the header is sent to the date button instead of
                    // whatever child received it.
                    dateFocusRequester.requestFocus()
                }
                if (!focusState.hasFocus && hasFocus.value) {
                    // Runs only on the transition from focused to unfocused, not on every callback
                    // without focus.
                    tabFocusLostAction()
                }
                // Must run after both checks above, because they compare the new state against the
                // previous one.
                hasFocus.value = focusState.hasFocus
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // region Date picker button management
        Row(verticalAlignment = Alignment.CenterVertically) {
            EpgButton(
                dateLabel.value,
                { isDrawerOpen.value = true },
                Modifier,
                style.buttonStyle,
                null,
                ButtonIcon(R.drawable.ic_agenda),
                false,
                dateFocusRequester,
                interactionSource,
            )
            // The drawer and everything remembered inside it (days, selectedDay) exist only while
            // it is open, so they are rebuilt on each opening.
            if (isDrawerOpen.value) {
                val selectedOption = selectedWeek.value.first
                // The first comparison short-circuits, so entries[ordinal - 1] is only evaluated
                // for options other than LAST_WEEK, and the neighbouring week must also exist in
                // epgDates.weeks.
                val isPreviousAvailable = selectedOption != EpgDatePickerOptions.LAST_WEEK &&
                    epgDates.weeks.containsKey(EpgDatePickerOptions.entries[selectedOption.ordinal - 1])
                val isNextAvailable = selectedOption != EpgDatePickerOptions.NEXT_WEEK &&
                    epgDates.weeks.containsKey(EpgDatePickerOptions.entries[selectedOption.ordinal + 1])

                // Rebuilt only when the browsed week changes, so paging with the arrows swaps the
                // whole day list.
                val days = remember(selectedWeek.value) {
                    val onDayClick: (Map.Entry<*, EpgTimeline>) -> Unit = { entry ->
                        val day = entry.value
                        dateLabel.value = if (day.date.isToday()) {
                            (resourceManager as AndroidEpgResourceManager).context.getString(2132017771)
                        } else {
                            // Mirrors the dateLabel computation above, so the button text matches
                            // what a fresh timeline would produce.
                            day.formatDay(TextStyle.SHORT)
                        }
                        displayedWeek.value = selectedWeek.value
                        focusedDayLabel.value = null
                        isDrawerOpen.value = false
                        dateClick(day)
                        dateFocusRequester.requestFocus()
                    }
                    // Records which drawer item was activated by its label, the only key used to
                    // find the highlighted day.
                    val onDaySelected: (DrawerItem) -> Unit = { item -> focusedDayLabel.value = item.label }
                    // Each day is wrapped twice: clicking the outer item first stores its label,
                    // then runs onDayClick, which clears focusedDayLabel again, commits the week,
                    // closes the drawer and refocuses the date button.
                    selectedWeek.value.second
                        .map { entry -> DrawerItem(getDateLabel(entry.value, resourceManager)) { onDayClick(entry) } }
                        .map { item ->
                            DrawerItem(item.label) {
                                onDaySelected(item)
                                item.onClick()
                            }
                        }
                        .toImmutableList()
                }

                // When the drawer is open and the remembered label is missing from the current
                // week, the highlight is seeded with the selected timeline's label, for example
                // the today string when the selected timeline is today.
                LaunchedEffect(isDrawerOpen.value) {
                    if (!isDrawerOpen.value) {
                        focusedDayLabel.value = null
                    } else if (days.none { it.label == focusedDayLabel.value }) {
                        focusedDayLabel.value = getDateLabel(epgDates.selectedTimeline, resourceManager)
                    }
                }

                // The highlight falls back to the selected timeline's label, and is null when the
                // browsed week has no item with that label, for example while paging to another
                // week.
                val selectedDay = remember(focusedDayLabel.value, days, isDrawerOpen.value) {
                    if (isDrawerOpen.value) {
                        val label = focusedDayLabel.value ?: getDateLabel(epgDates.selectedTimeline, resourceManager)
                        days.firstOrNull { it.label == label }
                    } else {
                        null
                    }
                }

                // A null action is passed when no neighbour week exists; each invocation reads
                // selectedWeek at click time, so repeated presses step one week at a time.
                val previousWeekAction: (() -> Unit)? = if (isPreviousAvailable) {
                    {
                        val option = EpgDatePickerOptions.entries[selectedWeek.value.first.ordinal - 1]
                        selectedWeek.value = option to epgDates.weeks.getValue(option)
                        weekTitle.value = getOptionLabel(option, resourceManager)
                    }
                } else {
                    null
                }
                val nextWeekAction: (() -> Unit)? = if (isNextAvailable) {
                    {
                        val option = EpgDatePickerOptions.entries[selectedWeek.value.first.ordinal + 1]
                        selectedWeek.value = option to epgDates.weeks.getValue(option)
                        weekTitle.value = getOptionLabel(option, resourceManager)
                    }
                } else {
                    null
                }

                // This dismiss callback reverts browsing: selectedWeek and the title return to
                // displayedWeek, so paging without picking a day changes nothing.
                SelectionDrawer(
                    {
                        isDrawerOpen.value = false
                        focusedDayLabel.value = null
                        selectedWeek.value = displayedWeek.value
                        weekTitle.value = getOptionLabel(displayedWeek.value.first, resourceManager)
                        dateFocusRequester.requestFocus()
                    },
                    days,
                    null,
                    selectedDay,
                    null,
                    previousWeekAction,
                    R.drawable.ic_arrowleft,
                    nextWeekAction,
                    R.drawable.ic_arrowright,
                    weekTitle.value,
                    null,
                    DisplaySide.RIGHT,
                )
            }
            // AnchoringBar is skipped entirely for an empty list.
            if (anchoringData.isNotEmpty()) {
                AnchoringBar(
                    anchoringData,
                    style.anchoringStyle,
                    Modifier.padding(start = style.anchoringStartPadding),
                    scrollPosition.intValue,
                )
            }
        }
        // endregion

        // region Live management
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both derived states are remembered without keys, so they keep reading the
            // scrollState passed on first composition.
            val canScrollBackward = remember { derivedStateOf { scrollState.value > 0 } }
            // The forward arrow turns off once the end of the grid is reached.
            val canScrollForward = remember { derivedStateOf { scrollState.value < scrollState.maxValue } }
            val previousFocusRequester = remember { FocusRequester() }
            val nextFocusRequester = remember { FocusRequester() }

            val title = (resourceManager as AndroidEpgResourceManager).context.getString(2132017766)
            EpgButton(
                title,
                {
                    // Live resets the header to today and this week in one step, clears the drawer
                    // highlight and zeroes the anchoring position before delegating to liveAction.
                    dateLabel.value = resourceManager.context.getString(2132017771)
                    focusedDayLabel.value = null
                    selectedWeek.value = thisWeek
                    displayedWeek.value = thisWeek
                    weekTitle.value = getOptionLabel(EpgDatePickerOptions.THIS_WEEK, resourceManager)
                    scrollPosition.intValue = 0
                    liveAction()
                },
                Modifier.padding(end = style.liveEndPadding),
                style.buttonStyle,
                null,
                ButtonIcon(R.drawable.ic_live),
                false,
            )

            Row(
                modifier = Modifier.focusObserver(includeChildren = false) { focusState ->
                    focusJob.value?.cancel()
                    // The previous job is cancelled first, so when focus moves between the two
                    // arrows and produces several events, only the latest state is written to
                    // arrowsHaveFocus.
                    focusJob.value = coroutineScope.launch {
                        arrowsHaveFocus.value = focusState.hasFocus
                    }
                },
            ) {
                ScrollArrowButton(
                    if (canScrollBackward.value) {
                        {
                            coroutineScope.launch {
                                // scrollPosition is read after the animation finishes, so
                                // AnchoringBar receives the settled offset, not an intermediate
                                // one.
                                scrollState.animateScrollBy(-scrollStep)
                                scrollPosition.intValue = scrollState.value
                            }
                        }
                    } else {
                        null
                    },
                    R.drawable.ic_arrowleft,
                    style.arrowStyle,
                    Modifier.focusRequester(previousFocusRequester),
                )
                ScrollArrowButton(
                    if (canScrollForward.value) {
                        {
                            coroutineScope.launch {
                                scrollState.animateScrollBy(scrollStep)
                                scrollPosition.intValue = scrollState.value
                            }
                        }
                    } else {
                        null
                    },
                    R.drawable.ic_arrowright,
                    style.arrowStyle,
                    Modifier.focusRequester(nextFocusRequester),
                )
            }

            // Keep the focus on the arrows when the focused one disappears
            LaunchedEffect(canScrollBackward.value, arrowsHaveFocus.value) {
                // When the backward action becomes null at offset 0 while an arrow holds focus
                // inside the focused header, focus moves to the forward arrow.
                if (!canScrollBackward.value && arrowsHaveFocus.value && hasFocus.value) {
                    nextFocusRequester.requestFocus()
                }
            }
            LaunchedEffect(canScrollForward.value, arrowsHaveFocus.value) {
                // The same rule at the end of the grid: focus moves to the backward arrow once
                // forward scrolling is no longer possible.
                if (!canScrollForward.value && arrowsHaveFocus.value && hasFocus.value) {
                    previousFocusRequester.requestFocus()
                }
            }
        }
        // endregion
    }

    // Runs once per entry into composition, so the date button is focused on first display.
    LaunchedEffect(Unit) {
        dateFocusRequester.requestFocus()
    }
}

/**
 * Maps each of the three week options to its title string; with no else branch, the when must
 * cover every enum entry.
 */
fun getOptionLabel(options: EpgDatePickerOptions, resourceManager: EpgResourceManager) = when (options) {
    EpgDatePickerOptions.LAST_WEEK -> (resourceManager as AndroidEpgResourceManager).context.getString(2132017765)
    EpgDatePickerOptions.THIS_WEEK -> (resourceManager as AndroidEpgResourceManager).context.getString(2132017770)
    EpgDatePickerOptions.NEXT_WEEK -> (resourceManager as AndroidEpgResourceManager).context.getString(2132017767)
}

/**
 * Produces drawer item labels, which also serve as match keys, so days with equal labels in one
 * week resolve to the first one.
 */
fun getDateLabel(timeline: EpgTimeline, resourceManager: EpgResourceManager) = when {
    timeline.date.isToday() -> (resourceManager as AndroidEpgResourceManager).context.getString(2132017771)
    else -> timeline.formatDay(TextStyle.FULL)
}
