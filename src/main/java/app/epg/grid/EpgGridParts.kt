package app.epg.grid

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.basicbutton.BasicButton
import app.compose.ui.hourFormatter
import app.epg2.EpgGridStyle
import app.layout.legacy.ZalraTiaResourceManager
import app.topnav.TopNavEpgStyle
import com.obnomex.feature.epg.domain.entity.EpgAnchorOptions
import com.obnomex.feature.epg.domain.entity.EpgDatePickerOptions
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import epg.EpgBox
import epg.EpgChannel
import epg.EpgDates
import epg.Timeline
import epg.formatDay
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import resources.EpgResourceManager
import util.collections.EntryList

/**
 * A date picked on the top bar: the horizontal position is kept first ([onScrollSaved], in minutes
 * from the day's start, so the new day opens at the same time of day), then the date is given to
 * [dateClick].
 */
class DateClickHandler(
    private val onScrollSaved: (Float) -> Unit,
    private val scrollState: ScrollState,
    private val minuteWidthPx: Float,
    private val dateClick: (Timeline) -> Unit,
) : (Timeline) -> Unit {
    override fun invoke(day: Timeline) {
        onScrollSaved(scrollState.value / minuteWidthPx)
        dateClick(day)
    }
}

/**
 * The grid's focus observer ([kind] 1): when the focus leaves the grid's rows, the row that held it
 * is forgotten ([focusState]) and [onFocusLeft] runs.
 */
class FocusChangeAction(
    private val kind: Int,
    private val focusState: MutableState<FocusRequester?>,
    private val onFocusLeft: () -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (kind == 1 && !state.hasFocus && focusState.value != null) {
            focusState.value = null
            onFocusLeft()
        }
    }
}

/**
 * The top bar above the grid: the days of the requested day's week (the picked day selected and
 * holding [focusRequester]), the hour anchors ([topNavEntries]: the previous, current and next hour,
 * each scrolling the grid to its hour) and the live button ([liveClick]). [tabFocusLostAction] runs
 * when the focus leaves the bar.
 */
@Composable
fun EpgTopBar(
    style: TopNavEpgStyle,
    dates: EpgDates,
    onDateClick: (Timeline) -> Unit,
    resourceManager: EpgResourceManager,
    topNavEntries: EntryList<EpgAnchorOptions>,
    liveClick: () -> Unit,
    tabFocusLostAction: () -> Unit,
    scrollState: ScrollState,
    minuteWidthPx: Float,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    timeline: Timeline,
    modifier: Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val hadFocus = remember { Ref.BooleanRef() }
    val day = timeline.start.toLocalDate()
    val week = dates.weeks.values.firstOrNull { days -> days.values.any { it.start.toLocalDate() == day } }
        ?: dates.weeks[EpgDatePickerOptions.THIS_WEEK].orEmpty()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = style.topPadding, end = style.endPadding)
            .onFocusChanged {
                if (hadFocus.element && !it.hasFocus) tabFocusLostAction()
                hadFocus.element = it.hasFocus
            },
        horizontalArrangement = Arrangement.spacedBy(style.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(style.tabGap)) {
            week.toSortedMap().values.forEach { option ->
                val selected = option.start.toLocalDate() == day
                BasicButton(
                    label = option.formatDay(TextStyle.SHORT),
                    onClick = { onDateClick(option) },
                    styleConfig = style.buttonStyle,
                    state = if (selected) BasicButtonState.Selected else BasicButtonState.Enabled,
                    focusRequester = if (selected) focusRequester else null,
                    interactionSource = if (selected) interactionSource else null,
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(style.tabGap)) {
            topNavEntries.forEach { anchor ->
                val currentHour = timeline.current.truncatedTo(ChronoUnit.HOURS)
                val hour = when (anchor) {
                    EpgAnchorOptions.PREVIOUS -> currentHour.minusHours(1)
                    EpgAnchorOptions.CURRENT -> currentHour
                    EpgAnchorOptions.NEXT -> currentHour.plusHours(1)
                }
                BasicButton(
                    label = hour.format(hourFormatter),
                    onClick = { coroutineScope.launch { scrollToTime(scrollState, timeline, hour, minuteWidthPx) } },
                    styleConfig = style.buttonStyle,
                )
            }
        }
        BasicButton(label = LIVE_LABEL, onClick = liveClick, styleConfig = style.floatingButtonStyle)
    }
}

/** The live button's label: the tree gives none. */
private const val LIVE_LABEL = "Live"

/**
 * The grid's rows (Kotlin form of the listed EpgHoursLazyContent and CalendarItemRenderer): a row a
 * channel that has programmes, while [isLoading] is false and channels came; with none and no load
 * running, one error row with a retry ([onRetry]); nothing while loading. The first row composed
 * takes the focus when [isFocusInside] and no row is selected; a selected row ([selectedProgram]
 * holds its channel id) refocuses its [selectedIndex] box.
 */
fun EpgGridContent(
    channels: LazyPagingItems<EpgChannel>,
    isLoading: Boolean,
    selectedProgram: MutableState<String?>,
    isFocusInside: Boolean,
    timeline: Timeline,
    epgGridStyle: EpgGridStyle,
    epgBoxClick: (EpgBox, EpgChannel) -> Unit,
    channelClick: (EpgChannel) -> Unit,
    scrollState: ScrollState,
    boxesStartPadding: Dp,
    onScroll: () -> Unit,
    selectedIndex: MutableIntState,
    focusState: MutableState<FocusRequester?>,
    resourceManager: ZalraTiaResourceManager,
    onRetry: () -> Unit,
): LazyListScope.() -> Unit = {
    val pendingFocus = Ref.BooleanRef()
    pendingFocus.element = true
    val loadState = channels.loadState
    val isIdle = loadState.refresh !is LoadState.Loading && loadState.prepend !is LoadState.Loading &&
        loadState.append !is LoadState.Loading
    // A selected id that is not among the loaded channels counts as no selection.
    val selectionVisible = selectedProgram.value != null &&
        channels.itemSnapshotList.items.any { selectedProgram.value == it.id }
    when {
        !isLoading && channels.itemCount != 0 -> items(channels.itemCount) { index ->
            val channel = channels[index]
            if (channel != null && channel.epgBoxes.isNotEmpty()) {
                val rowFocusRequester = remember { FocusRequester() }
                val selected = selectedProgram.value != null && channel.id == selectedProgram.value
                val shouldFocus = selected || pendingFocus.element && !selectionVisible && isFocusInside
                EpgGridContent(
                    channel,
                    epgGridStyle,
                    epgBoxClick,
                    channelClick,
                    scrollState,
                    timeline.start,
                    timeline.end,
                    timeline.current,
                    shouldFocus,
                    boxesStartPadding,
                    Modifier
                        .padding(bottom = epgGridStyle.lineGap)
                        .focusRequester(rowFocusRequester)
                        .onFocusChanged { if (it.hasFocus) focusState.value = rowFocusRequester },
                    { focusState.value === rowFocusRequester },
                    if (selected) selectedIndex.intValue else -1,
                    { boxIndex ->
                        selectedProgram.value = channel.id
                        selectedIndex.intValue = boxIndex
                    },
                )
                pendingFocus.element = false
            }
        }
        !isLoading && isIdle -> item {
            Column(Modifier.padding(start = epgGridStyle.channelGap), verticalArrangement = Arrangement.spacedBy(epgGridStyle.lineGap)) {
                BasicText(resourceManager.getErrorTitle())
                BasicButton(
                    label = resourceManager.getRetryLabel(),
                    onClick = onRetry,
                    styleConfig = epgGridStyle.topNavEpgStyle.buttonStyle,
                )
            }
        }
    }
}
