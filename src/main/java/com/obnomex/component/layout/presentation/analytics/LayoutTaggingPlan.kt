package com.obnomex.component.layout.presentation.analytics

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import content.metadata.Layout

/**
 * Layout events for the tagging plans: a layout shown (with its render time), navigation entries,
 * item clicks, item and icon actions, bookmark (bag) requests and block selector clicks. Each plan
 * tags only the events it knows.
 */
interface LayoutTaggingPlan {

    fun onEventTracked(layout: Layout, section: String?, entityType: String?, entityId: String?, renderDurationMs: Long) {}

    fun onLayoutEvent(layout: Layout, entityId: String?, title: String?, subtitle: String?, renderDurationMs: Long) {}

    fun onNavigationEntry(entry: NavigationEntry) {}

    fun onItemClicked(layout: Layout?, block: Block, item: Item) {}

    fun onActionTriggered(context: Block, item: Item, action: Action) {}

    fun onItemActionTriggered(item: Item, action: Action) {}

    fun reportItemAction(block: Block, item: Item, action: Action) {}

    fun reportItemActionClick(block: Block, item: Item, action: Action) {}

    fun onBagRequested(context: Bag?, contentId: String?, entityTitle: String?, isAdding: Boolean) {}

    fun onBagChanged(id: String, bag: Bag?) {}

    fun reportBlockSelectorClick(layout: Layout, block: Block, concurrentBlock: ConcurrentBlock) {}
}
