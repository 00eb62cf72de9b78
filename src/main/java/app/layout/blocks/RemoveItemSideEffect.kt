/*
 * Pairs a block id with an Item; as a data class, equality compares both.
 */
package app.layout.blocks

import com.obnomex.component.layout.domain.core.model.Item

data class RemoveItemSideEffect(val blockId: String, val item: Item)
