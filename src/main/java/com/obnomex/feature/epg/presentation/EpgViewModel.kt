package com.obnomex.feature.epg.presentation

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import layoutcache.LayoutCacheSupplier
import clock.toZonedDateTime
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.epg.domain.usecase.GetEpgDatesUseCase
import com.obnomex.feature.epg.presentation.paging.EpgPagerFactory
import com.obnomex.feature.epg.presentation.resourcemanager.AndroidEpgResourceManager
import dates.isSameDayAsSixHoursAgo
import com.obnomex.utils.coroutines.DispatcherProvider
import epg.EpgBox
import epg.EpgChannel
import epg.EpgDates
import epg.Timeline
import epg.epgDayOf
import epg.withCurrent
import androidx.paging.cachedIn
import com.obnomex.feature.epg.domain.entity.EpgAnchorOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import epg2.updateEpgTime
import event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import content.metadata.Layout
import com.obnomex.component.time.api.TimeRepository as Marker
import resources.EpgResourceManager
import com.obnomex.utils.time.ElapsedRealtime
import util.collections.EntryList
import javax.inject.Inject

/**
 * Holds the selected EPG day and its state. epgPagerFactory is a constructor parameter only and is
 * not kept as a field: the channel flow is built from it at construction, and pages the guide's
 * layout (setLayout) for the requested day.
 */
class EpgViewModel @Inject constructor(
    epgPagerFactory: EpgPagerFactory,
    private val dispatcher: DispatcherProvider,
    val timeRepository: Marker,
    private val getEpgDates: GetEpgDatesUseCase,
    private val resourceManager: EpgResourceManager,
    private val layoutCacheSupplier: LayoutCacheSupplier,
    private val layoutTaggingPlan: LayoutTaggingPlan,
    private val elapsedRealtime: ElapsedRealtime
) : ViewModel() {

    sealed class EpgUiState {
        data class Content(
            val epgChannelsFlow: Flow<PagingData<EpgChannel>>,
            val topNavEntries: EntryList<EpgAnchorOptions>,
            val requestedDay: Timeline,
            val dates: EpgDates,
            val scrollToCurrentTime: Boolean,
            val scrollToTimeOffset: Float? = null
        ) : EpgUiState()

        data class Error(
            val topNavEntries: EntryList<EpgAnchorOptions>,
            val dates: EpgDates,
            val requestedDay: Timeline,
            val scrollToCurrentTime: Boolean
        ) : EpgUiState()
    }

    val uiState = MutableLiveData<EpgUiState>(EpgInitialState)
    val navigationEvents = MutableLiveData<Event<NavigationRequest>>()
    val scrollEvents = MutableLiveData<Event<Int>>()
    val messageEvents = MutableLiveData<Event<FlashMessage>>()

    /**
     * Monotonic time at construction, unaffected by wall-clock changes.
     */
    private val startTimeMillis = SystemClock.elapsedRealtime()

    private var refreshJob: Job? = null

    private var scrollOffset: Float? = null

    var selectedDate = epgDayOf(timeRepository.toZonedDateTime())
        private set

    /**
     * The day whose channels are paged; each load sets it, and a new day starts a new pager.
     */
    private val requestedDay = MutableStateFlow(selectedDate)

    private val epgChannelsFlow: Flow<PagingData<EpgChannel>> =
        requestedDay.flatMapLatest { day ->
            // No channels until the screen has given the guide's layout.
            layout?.let { epgPagerFactory.create(sectionCode!!, it, day) } ?: flowOf(PagingData.empty())
        }.cachedIn(viewModelScope)

    fun scrollToNow() {
        // If the selected day is not the day of six hours ago, switch to the current day.
        // Otherwise just ask the view to scroll to the current-time anchor.
        if (!selectedDate.start.isSameDayAsSixHoursAgo) {
            selectDate(epgDayOf(timeRepository.toZonedDateTime()), fallbackOnCurrent = true)
        } else {
            scrollEvents.value = Event(CURRENT_TIME_ANCHOR)
        }
    }

    fun reload(fallbackOnCurrent: Boolean) {
        // A saved offset is reused only when not falling back on current time, and it is cleared
        // either way, so it applies at most once.
        val scrollOffset = if (!fallbackOnCurrent) scrollOffset else null
        this.scrollOffset = null

        selectedDate = selectedDate.withCurrent(timeRepository.toZonedDateTime())
        isRefreshing = false

        // Only the latest load may run; the previous job is cancelled before a new one starts on
        // the IO dispatcher.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(dispatcher.io) { loadEpgAnchors(fallbackOnCurrent, scrollOffset) }
    }

    /** Keeps the grid's horizontal position (minutes from the day's start) for the next load that does not fall back on the current time. */
    fun saveScrollPosition(offset: Float) {
        scrollOffset = offset
    }

    fun selectDate(date: Timeline, fallbackOnCurrent: Boolean) {
        // Dates on the same calendar day are ignored, even with a different time.
        if (selectedDate.start.toLocalDate() != date.start.toLocalDate()) {
            selectedDate = date.withCurrent(timeRepository.toZonedDateTime())
            // Picking the day of six hours ago always forces the fallback on current time.
            reload(fallbackOnCurrent || selectedDate.start.isSameDayAsSixHoursAgo)
        }
    }

    /**
     * Shows Loading, then the selected day: the date picker and the anchors, built from the time
     * server's corrected time, and the day's channels, whose current time then moves each minute until
     * the next load. Error when the time cannot be loaded. Runs on the IO dispatcher, so states are
     * posted.
     */
    private suspend fun loadEpgAnchors(fallbackOnCurrent: Boolean, scrollOffset: Float?) {
        isRefreshing = true
        uiState.postValue(EpgLoadingState)
        val day = selectedDate
        val topNavEntries = EntryList(EpgAnchorOptions.entries)
        try {
            timeRepository.loadOffset().await()
            val now = timeRepository.toZonedDateTime()
            val dates = getEpgDates.execute(now)
            requestedDay.value = day
            uiState.postValue(EpgUiState.Content(epgChannelsFlow, topNavEntries, day, dates, fallbackOnCurrent, scrollOffset))
            isRefreshing = false
            // Moves the content's current time every minute until the next load cancels this one.
            withContext(dispatcher.main) { updateEpgTime(this@EpgViewModel, now) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val dates = getEpgDates.execute(timeRepository.toZonedDateTime())
            uiState.postValue(EpgUiState.Error(topNavEntries, dates, day, fallbackOnCurrent))
            isRefreshing = false
        }
    }

    /**
     * Volatile because reload writes it while loads run on the IO dispatcher.
     */
    @Volatile
    private var isRefreshing = false
    /**
     * The guide's section and its layout, cached by the navigation: the screen gives them from its
     * SECTION_CODE and LAYOUT_CACHE_HANDLE arguments before the first load.
     */
    var sectionCode: String? = null
        private set
    private var layout: Layout? = null

    fun setLayout(sectionCode: String, layoutCacheHandle: LayoutCacheHandle) {
        this.sectionCode = sectionCode
        layout = layoutCacheSupplier.getLayout(layoutCacheHandle)
    }

    fun onChannelClicked(epgChannel: EpgChannel) {
        val request = epgChannel.action?.target?.let { NavigationRequest.TargetRequest(target = it) }

        if (request != null) {
            navigationEvents.value = Event(request)
        } else {
            // The cast requires resourceManager to be an AndroidEpgResourceManager; any other
            // implementation throws ClassCastException.
            messageEvents.value = Event(FlashMessage((resourceManager as AndroidEpgResourceManager).context.getString(R.string.error_title), FlashMessage.Severity.SYSTEM))
        }
    }

    fun onBoxClicked(epgBox: EpgBox, epgChannel: EpgChannel) {
        val request = epgBox.action?.target?.let { NavigationRequest.TargetRequest(target = it) }

        if (request != null) {
            navigationEvents.value = Event(request)
        } else {
            val startTime = epgBox.start
            val endTime = epgBox.end

            // The range is half-open: live means start <= now < end, so a box at exactly its end
            // time is not live.
            val programIsLive = timeRepository.toZonedDateTime() in startTime..<endTime

            if (programIsLive) {
                // A live box with no action of its own uses its channel's action.
                onChannelClicked(epgChannel)
            } else {
                messageEvents.value = Event(FlashMessage((resourceManager as AndroidEpgResourceManager).context.getString(R.string.error_title), FlashMessage.Severity.SYSTEM))
            }
        }
    }

    companion object {
        private const val CURRENT_TIME_ANCHOR = 25
    }
}
