/*
 * Callbacks that layout and navigation code invoke so that these events can be tagged for Nielsen;
 * the interface fixes no call order and holds no state of its own.
 */
package com.obnomex.player.reporter.nielsen

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import content.metadata.Layout

/**
 * Layout tagging sent to Nielsen: page opens, bag loads, navigation, clicks and actions.
 */
interface NielsenTaggingPlan {
    /**
     * Both URL forms are passed, and either, like the bag, may be null; fetched is a separate
     * flag.
     */
    fun onBagRequested(bag: Bag?, encodedUrl: String?, decodedUrl: String?, fetched: Boolean)

    fun onBagChanged(programId: String, bag: Bag?)

    fun onEventTracked(
        layout: Layout,
        sectionCode: String,
        requestedEntityType: String,
        requestedEntityId: String,
        timestamp: Long
    )

    fun onNavigationEntry(navigationEntry: NavigationEntry)

    fun onClose()

    fun onRetry()

    /**
     * The layout may be null here and in onConcurrentBlockClicked, whose concurrent block may be
     * null too.
     */
    fun onItemClicked(layout: Layout?, block: Block, item: Item)

    fun onConcurrentBlockClicked(layout: Layout?, block: Block, concurrentBlock: ConcurrentBlock?)

    fun onActionTriggered(block: Block, item: Item, action: Action)
}
