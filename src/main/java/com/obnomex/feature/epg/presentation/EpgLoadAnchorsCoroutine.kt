/*
 * Loads the programme guide screen for a view model, running as a suspend function over the
 * caller's coroutine scope. It first publishes the loading state, then builds the date picker from
 * the current time and starts a background time updater seeded with that same instant. Next it
 * turns each anchor option into a titled EntryData whose click handler carries the index 0, 1 or
 * 2. It then reads the selected date and section code inside a try block, and the catch publishes
 * an error state carrying the anchors, dates, selected date and retry flag.
 */
package com.obnomex.feature.epg.presentation

import clock.nowZonedDateTime
import com.obnomex.feature.epg.domain.entity.EpgAnchorOptions
import com.obnomex.feature.epg.domain.usecase.GetEpgDatesUseCase
import com.obnomex.feature.epg.presentation.resourcemanager.AndroidEpgResourceManager
import datetime.resolveDate
import epg2.AnchorHourSetter
import epg2.EpgTimeUpdater
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tab.EntryData

class EpgLoadAnchorsCoroutine(
    private val viewModel: EpgViewModel,
    private val retryEnabled: Boolean,
    private val offset: Float?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Loading is published before any other work, so observers see it while the dates and
        // anchors are still being built.
        viewModel.uiState.value = EpgLoadingState

        val nowDate = viewModel.timeRepository.nowZonedDateTime()
        val dates = GetEpgDatesUseCase.buildDatePicker(nowDate)

        // The updater is launched as a child of the passed scope on the Default dispatcher, so it
        // is cancelled along with that scope.
        coroutineScope.launch(Dispatchers.Default, block = EpgTimeUpdater(viewModel, nowDate))

        // The list follows the enum's declaration order. Because the when has no else branch,
        // adding an EpgAnchorOptions entry means adding a branch here too.
        val timeAnchors = EpgAnchorOptions.entries
            .map { option ->
                when (option) {
                    EpgAnchorOptions.CURRENT -> {
                        // The cast sits outside the try, so any other EpgResourceManager
                        // implementation throws ClassCastException out of invoke instead of
                        // reaching the error state.
                        EntryData(
                            title = (viewModel.resourceManager as AndroidEpgResourceManager).context.getString(2132017774),
                            onClicked = AnchorHourSetter(viewModel, 0)
                        )
                    }

                    EpgAnchorOptions.PREVIOUS -> {
                        EntryData(
                            title = (viewModel.resourceManager as AndroidEpgResourceManager).context.getString(2132017772),
                            onClicked = AnchorHourSetter(viewModel, 1)
                        )
                    }

                    EpgAnchorOptions.NEXT -> {
                        EntryData(
                            title = (viewModel.resourceManager as AndroidEpgResourceManager).context.getString(2132017773),
                            onClicked = AnchorHourSetter(viewModel, 2)
                        )
                    }
                }
            }.toImmutableList()

        try {
            val selectedDate = viewModel.selectedDate
            selectedDate.start.resolveDate()

            viewModel.sectionCode

            // No guide is built here, so loading always ends in the error state.
            throw NullPointerException()
        } catch (e: Exception) {
            // The selected date is read again from the view model, and retryEnabled is passed
            // through exactly as given at construction.
            viewModel.uiState.value = EpgViewModel.EpgUiState.Error(
                timeAnchors = timeAnchors,
                dates = dates,
                selectedDate = viewModel.selectedDate,
                retryEnabled = retryEnabled
            )
        }
    }
}
