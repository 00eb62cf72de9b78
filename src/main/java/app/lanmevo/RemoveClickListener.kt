/*
 * Handles clicks in one of two modes chosen by kind. Kind 0 just dismisses the fragment. Any other
 * kind requests removal of the fragment's item. It first sets the view model state to
 * RemoveContentPending, then emits a RemovedItem built from the block id, the item, and the target
 * content's id. This order means state observers see the pending state before the removal request
 * goes out.
 */
package app.lanmevo

import android.view.View
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.catalog.presentation.feature.pelmemex.ContextualRemoveContentViewModel
import com.obnomex.feature.catalog.presentation.feature.pelmemex.RemoveContentPending

public class RemoveClickListener(
    private val fragment: BlockLayout,
    private val kind: Int,
) : View.OnClickListener {
    public override fun onClick(it: View) {
        when (kind) {
            0 -> {
                val companion = BlockLayout.Companion
                fragment.dismiss()
            }
            else -> {
                val companion = BlockLayout.Companion
                // The first click reads each of these lazies, which initializes them if needed.
                val viewModel: ContextualRemoveContentViewModel = fragment.viewModelLazy.value
                val block: Block = fragment.blockLazy.value
                val item: Item = fragment.itemLazy.value
                val target: Target.App.RemoveFromPelmeMex = fragment.targetLazy.value
                viewModel.state.update(RemoveContentPending)
                viewModel.itemSubject.emit(
                    ContextualRemoveContentViewModel.RemovedItem(
                        block.id,
                        item,
                        target.content.id
                    )
                )
            }
        }
    }
}
