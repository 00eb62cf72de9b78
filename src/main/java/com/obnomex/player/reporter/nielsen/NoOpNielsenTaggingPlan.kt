package com.obnomex.player.reporter.nielsen

import tagging.NielsenTaggingPlan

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
 * Implements NielsenTaggingPlan but sends nothing. Every callback ignores its arguments, so null
 * layouts, bags or concurrent blocks have no effect.
 */
@Singleton
class NoOpNielsenTaggingPlan @Inject constructor() : NielsenTaggingPlan {
    override fun onSectionRequested(
        layout: Layout,
        sectionCode: String,
        requestedEntityType: String,
        requestedEntityId: String,
        firstRowEventTimeMilliseconds: Long
    ) {
        // NoOp implementation
    }

    override fun onConcurrentBlockDisplayed(layout: Layout?, block: Block, concurrentBlock: ConcurrentBlock?) {
        // NoOp implementation
    }

    override fun onNavigationEntry(navigationEntry: NavigationEntry) {
        // NoOp implementation
    }

    override fun onItemDisplayed(layout: Layout?, block: Block, item: Item) {
        // NoOp implementation
    }

    override fun onItemAction(block: Block, item: Item, action: Action) {
        // NoOp implementation
    }

    override fun onBag(bag: Bag?, layoutType: String?, categoryName: String?, isSerie: Boolean) {
        // NoOp implementation
    }

    /**
     * Holds no state, so clearing has nothing to release.
     */
    override fun onCleared() {
        // NoOp implementation
    }
}
