/*
 * Implements NielsenTaggingPlan with bodies that do nothing, so every layout, click, navigation,
 * bag, close and retry callback is accepted and dropped. No state is kept and nothing is returned
 * or thrown. It can therefore be injected wherever a NielsenTaggingPlan is required without
 * reporting any event.
 */
package com.obnomex.player.reporter.nielsen

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry

import javax.inject.Inject
import javax.inject.Singleton

import content.metadata.Layout

/**
 * Having no fields and no dependencies, it can be shared as one instance across all injection
 * sites.
 */
@Singleton
class NoOpNielsenTaggingPlan @Inject constructor() : NielsenTaggingPlan {
    override fun onEventTracked(
        layout: Layout,
        sectionCode: String,
        requestedEntityType: String,
        requestedEntityId: String,
        firstRowEventTimeMilliseconds: Long
    ) {
        // NoOp implementation
    }

    override fun onConcurrentBlockClicked(layout: Layout?, block: Block, concurrentBlock: ConcurrentBlock?) {
        // NoOp implementation
    }

    override fun onNavigationEntry(navigationEntry: NavigationEntry) {
        // NoOp implementation
    }

    override fun onItemClicked(layout: Layout?, block: Block, item: Item) {
        // NoOp implementation
    }

    override fun onActionTriggered(block: Block, item: Item, action: Action) {
        // NoOp implementation
    }

    override fun onBagRequested(bag: Bag?, layoutType: String?, categoryName: String?, isSerie: Boolean) {
        // NoOp implementation
    }

    override fun onClose() {
        // NoOp implementation
    }

    /**
     * Empty like every other callback here, so bag changes and retries also produce no tracking.
     */
    override fun onBagChanged(programId: String, bag: Bag?) {}

    override fun onRetry() {}
}
