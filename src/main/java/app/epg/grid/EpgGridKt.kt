package app.epg.grid

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import com.obnomex.feature.epg.domain.entity.EpgAnchorOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.focus.focusHandling
import app.compose.ui.Timeline as TimelineHours
import app.epg2.EpgGridStyle
import app.layout.legacy.ZalraTiaResourceManager
import util.collections.EntryList
import app.ui.compose.dpToPx
import epg.EpgChannel
import epg.EpgDates
import epg.Timeline
import resources.EpgResourceManager
import epg3.EpgBoxStyle
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

/**
 * EPG grid composable.
 *
 * Shows a top bar, a horizontally scrollable hour header and a lazy list of channel rows.
 * Keeps the horizontal scroll position, the focused program and the selected row index itself;
 * both are reset when the timeline start changes.
 *
 * @param channels Paged channels shown as rows.
 * @param topNavEntries Top navigation entries.
 * @param dates Date picker options and their values.
 * @param dateClick Callback when a date is chosen.
 * @param epgGridStyle Styling for grid boxes and layout.
 * @param epgBoxClick Callback when a program is clicked.
 * @param channelClick Callback when a channel is clicked.
 * @param liveClick Callback when the "live" button is clicked.
 * @param timeline Timeline data for the hour scale.
 * @param isFocusInside Passed on to the grid rows.
 * @param autoScrollToNow Passed on to the scroll effect run when the timeline start changes.
 * @param resourceManager Resource strings for labels.
 * @param zalraTiaResourceManager Passed on to the grid rows.
 * @param tabFocusLostAction Action for tab focus loss.
 * @param modifier Modifier of the grid.
 * @param scrollToNowRequest Key of the effect that scrolls to the current time.
 * @param tabAction Action run after that scroll.
 * @param isLoading Passed on to the grid rows.
 * @param onHourLoad Passed on to the grid rows.
 * @param onScroll Passed on to the grid rows and the focus handling.
 * @param initialScrollOffset Optional horizontal scroll position.
 * @param onRetry Passed on to the date click handler.
 */
@Composable
fun EpgGrid(
    channels: Flow<PagingData<EpgChannel>>,
    topNavEntries: EntryList<EpgAnchorOptions>,
    dates: EpgDates,
    dateClick: (Timeline) -> Unit,
    epgGridStyle: EpgGridStyle,
    epgBoxClick: Function2<Any?, Any?, Unit>,
    channelClick: (EpgChannel) -> Unit,
    liveClick: Function0<Unit>,
    timeline: Timeline,
    isFocusInside: Boolean,
    autoScrollToNow: Boolean,
    resourceManager: EpgResourceManager,
    zalraTiaResourceManager: ZalraTiaResourceManager,
    tabFocusLostAction: () -> Unit,
    modifier: Modifier = Modifier,
    scrollToNowRequest: Int?,
    tabAction: Function0<Unit>,
    isLoading: Boolean = false,
    onHourLoad: Function0<Unit> = {},
    onScroll: Function0<Unit> = {},
    initialScrollOffset: Float? = null,
    onRetry: Function1<Any?, Unit> = {}
) {
    val boxStyle: EpgBoxStyle = epgGridStyle.epgBoxStyle
    val gap: Dp = epgGridStyle.channelGap
    val startTime: ZonedDateTime = timeline.start

    // Saved with ScrollState.Saver, so the horizontal position survives recreation of the screen
    // as well as recomposition.
    val scrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
    val minuteWidthPx: Float = dpToPx(boxStyle.lengthUnit)
    val onDateClick = remember(onRetry, scrollState, minuteWidthPx, dateClick) {
        DateClickHandler(onRetry, scrollState, minuteWidthPx, dateClick)
    }
    val focusState = remember { mutableStateOf<FocusRequester?>(null) }
    val selectedProgram = rememberSaveable { mutableStateOf<String?>(null) }
    val selectedIndex = rememberSaveable { mutableIntStateOf(-1) }
    // The start is stored in its string form and compared in that form below. A new start is
    // detected by text inequality.
    val lastStart = rememberSaveable { mutableStateOf(timeline.start.toString()) }

    // A new timeline start drops the focused program and the selected row
    val start = startTime.toString()
    // This runs during composition, so the rows composed further down already read the cleared
    // program and the -1 index in the same pass.
    if (start != lastStart.value) {
        selectedProgram.value = null
        selectedIndex.intValue = -1
        lastStart.value = start
    }
    // The scroll effect below keeps running across recompositions. Through this state it invokes
    // the latest tabAction without being restarted.
    val currentTabAction = rememberUpdatedState(tabAction)

    // Recreated only when onScroll changes, so the focus handler keeps the same focusState holder.
    val focusChange = remember(onScroll) { FocusChangeAction(1, focusState, onScroll) }
    Column(
        modifier = modifier.fillMaxSize().focusHandling(enabled = false, onFocusChanged = focusChange),
        verticalArrangement = Arrangement.spacedBy(epgGridStyle.lineGap),
    ) {
        val focusRequester = remember { FocusRequester() }
        val interactionSource = remember { MutableInteractionSource() }
        EpgTopBar(
            epgGridStyle.topNavEpgStyle,
            dates,
            onDateClick,
            resourceManager,
            topNavEntries,
            liveClick,
            tabFocusLostAction,
            scrollState,
            minuteWidthPx,
            focusRequester,
            interactionSource,
            timeline,
            Modifier.padding(start = epgGridStyle.channelGap),
        )
        Row(modifier = Modifier.horizontalScroll(scrollState)) {
            Spacer(Modifier.width(epgGridStyle.squareSize + gap))
            TimelineHours(timeline, epgGridStyle.timeline)
            Spacer(Modifier.size(gap))
        }
        val lazyChannels = channels.collectAsLazyPagingItems()
        val listState = rememberLazyListState()
        // Half the box border width, or zero without a border. For example, a 2.dp border gives
        // 1.dp of top padding.
        val topPadding = (boxStyle.borderStroke?.width ?: 0.dp) / 2
        // The row content is rebuilt only when one of these keys changes. focusState is not a key,
        // but it is the same remembered holder on every pass.
        val gridContent = remember(
            onHourLoad, lazyChannels, selectedProgram, isLoading, isFocusInside, timeline, selectedIndex,
            epgGridStyle, epgBoxClick, channelClick, scrollState, topPadding, onScroll, zalraTiaResourceManager,
        ) {
            EpgGridContent(
                lazyChannels, isLoading, selectedProgram, isFocusInside, timeline, epgGridStyle, epgBoxClick,
                channelClick, scrollState, topPadding, onScroll, selectedIndex, focusState,
                zalraTiaResourceManager, onHourLoad,
            )
        }
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(top = topPadding),
            content = gridContent,
        )
    }

    // Timeline zero sits after the channel column and the gap, matching the leading Spacer in the
    // hour header row.
    val channelColumnWidthPx: Float = dpToPx(epgGridStyle.squareSize + gap)
    val screenWidthPx: Float = dpToPx(LocalConfiguration.current.screenWidthDp.dp)
    // Runs on the first composition and again on every new timeline start. A given
    // initialScrollOffset takes precedence over autoScrollToNow and is truncated to whole pixels.
    LaunchedEffect(startTime) {
        val offset = initialScrollOffset
        if (offset != null) {
            scrollState.scrollTo(offset.toInt())
        } else if (autoScrollToNow) {
            scrollToCurrentTime(scrollState, timeline, minuteWidthPx, channelColumnWidthPx, screenWidthPx)
        }
    }
    // A null key does nothing. The effect reruns only when the key value changes, so repeating the
    // same value requests no new scroll.
    LaunchedEffect(scrollToNowRequest) {
        if (scrollToNowRequest != null) {
            scrollToCurrentTime(scrollState, timeline, minuteWidthPx, channelColumnWidthPx, screenWidthPx)
            currentTabAction.value.invoke()
        }
    }
}

/**
 * Scrolls back to the start, then so far that the current time sits at 40 % of the viewport width.
 */
internal suspend fun scrollToCurrentTime(
    scrollState: ScrollState,
    timeline: Timeline,
    minuteWidth: Float,
    startOffset: Float,
    viewportWidth: Float
) {
    // Duration.toMinutes truncates toward zero. A current time before the start gives a negative
    // count.
    val minutes: Long = Duration.between(timeline.start, timeline.current).toMinutes()
    // With 120 minutes, 4 px per minute, a 200 px offset and a 1000 px viewport: 480 + 200 - 400 =
    // 280. The current time then appears at 400 px, which is 40 % of the width.
    val target: Float = minutes * minuteWidth + startOffset - 0.4f * viewportWidth
    // scrollBy is relative, so returning to 0 first makes target an absolute position. ScrollState
    // keeps the value between 0 and its maximum, so a negative target leaves the row at the start.
    scrollState.scrollBy((0 - scrollState.value).toFloat())
    scrollState.scrollBy(target)
}

/**
 * Scrolls back to the start, then to the position of [time] on the timeline.
 */
internal suspend fun scrollToTime(
    scrollState: ScrollState,
    timeline: Timeline,
    time: ZonedDateTime,
    minuteWidth: Float
) {
    // Whole minutes from the timeline start, truncated toward zero. There is no channel column
    // offset here, unlike scrollToCurrentTime.
    val minutes: Long = Duration.between(timeline.start, time).toMinutes()
    val target: Float = minutes * minuteWidth
    scrollState.scrollBy((0 - scrollState.value).toFloat())
    scrollState.scrollBy(target)
}
