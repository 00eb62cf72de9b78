package com.obnomex.shared.tv.feature.grid

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.tornado.tv.drawable.FocusableIconsProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ui.card2.MosaicBinder
import javax.inject.Inject

/**
 * A [MosaicBinder] which binds [NavigationEntry] items.
 */
class MosaicNavigationEntryBinder @Inject constructor(private val focusableIconsProvider: FocusableIconsProvider, dispatcherProvider: DispatcherProvider) :
    MosaicBinder<NavigationEntry> {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. Work runs on Main
     * regardless of dispatcherProvider.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Keyed by string; putting a repeated key replaces the earlier entry.
     */
    private val entries = mutableMapOf<String, NavigationEntry>()
}
