package app.layout7

import androidx.recyclerview.widget.DiffUtil
import com.obnomex.component.layout.domain.core.model.Item

/**
 * Provides a common implementation of diffUtil for item comparison :
 *  - If they have same id they must be the same item
 *  - If their different id they must be different, regardless of their content
 */
internal object ItemDiffCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id

    /**
     * Uses Item's equals, so a change in any field makes the item bind again.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
}
