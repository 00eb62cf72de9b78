package com.obnomex.shared.tv.feature.grid

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.tornado.tv.drawable.FocusableIconsProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ui.card2.MosaicBinder
import ui.card2.CardViewHolder
import kotlinx.coroutines.Job
import javax.inject.Inject

/**
 * A [MosaicBinder] which binds [NavigationEntry] items.
 */
class MosaicNavigationEntryBinder @Inject constructor(val focusableIconsProvider: FocusableIconsProvider, dispatcherProvider: DispatcherProvider) :
    MosaicBinder<NavigationEntry> {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. Work runs on Main
     * regardless of dispatcherProvider.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * The icon job of each card, so that binding the card again cancels the previous one.
     */
    val entries = mutableMapOf<CardViewHolder, Job>()
}
