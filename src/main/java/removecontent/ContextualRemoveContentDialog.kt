/*
 * A dialog fragment that reads a block, an item and a removal target from its arguments and shows
 * the target's title with a fixed question. The primary button sends the removal to the scoped
 * view model. The fragment then renders that view model's state: the dismissed state closes it,
 * loading switches the view animator to its loading child, and an error brings back the question
 * child with error texts and only the primary button. The view holder lives from onCreateView to
 * onDestroyView, so every view access goes through its nullable reference.
 */
package removecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.catalog.presentation.feature.pelmemex.ContextualRemoveContentViewModel
import com.obnomex.feature.catalog.presentation.feature.pelmemex.RemoveContentDismissed
import com.obnomex.feature.catalog.presentation.feature.pelmemex.RemoveContentLoading
import com.obnomex.shared.tv.R
import scope.ScopeFactory

/**
 * Asks whether to remove an item from the watch history (the context menu's RemoveFromPelmeMex action); the primary
 * button hands the item to ContextualRemoveContentViewModel, and the dialog follows its states: loading, closed once
 * removed, the error message with one button (which closes) when the removal failed.
 */
class ContextualRemoveContentDialog : DialogFragment() {

    /**
     * The view model comes from the application scope's factory. The argument readers are lazy, so
     * the bundle is read only on first use, and a missing or wrongly typed argument fails there on
     * the null assertion.
     */
    val viewModelLazy = viewModels<ContextualRemoveContentViewModel>(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))
    val blockLazy = lazy { BundleCompat.getParcelable(requireArguments(), ARG_BLOCK, Block::class.java)!! }
    val itemLazy = lazy { BundleCompat.getParcelable(requireArguments(), ARG_ITEM, Item::class.java)!! }
    val targetLazy = lazy { BundleCompat.getParcelable(requireArguments(), ARG_TARGET, Target.App.RemoveFromPelmeMex::class.java)!! }

    /**
     * Set in onCreateView and cleared in onDestroyView, so a render that runs after the view is
     * gone does nothing.
     */
    var viewHolder: ViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.contextual_remove_content_dialog, container, false).also { viewHolder = ViewHolder(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModelLazy.value
        viewHolder?.run {
            titleTextView.text = targetLazy.value.details.title
            messageTextView.setText(R.string.contextual_remove_content_message)
            primaryButton.setOnClickListener {
                // After an error the view model takes no more removals: the one button left closes.
                if (viewModel.state.value is ContextualRemoveContentViewModel.ResultState.Error) dismiss()
                else viewModel.itemSubject.onNext(ContextualRemoveContentViewModel.RemovedItem(blockLazy.value.id, itemLazy.value, targetLazy.value.details.id))
            }
            secondaryButton.setOnClickListener { dismiss() }
            primaryButton.requestFocus()
        }
        // Observed with the view's lifecycle owner, so state updates stop when the view is
        // destroyed and start again with a new view.
        viewModel.state.observe(viewLifecycleOwner) { state -> render(state) }
    }

    override fun onDestroyView() {
        // Dropped before the superclass call so the fragment holds no destroyed views.
        viewHolder = null
        super.onDestroyView()
    }

    private fun render(state: ContextualRemoveContentViewModel.ResultState) {
        when (state) {
            RemoveContentDismissed -> dismiss()
            // Child 1 is the loading view and child 0 the question.
            RemoveContentLoading -> viewHolder?.apply { if (viewAnimator.displayedChild != 1) viewAnimator.displayedChild = 1 }
            is ContextualRemoveContentViewModel.ResultState.Error -> viewHolder?.apply {
                // Returns to the question child so the error texts show in place of the loading
                // view.
                if (viewAnimator.displayedChild != 0) viewAnimator.displayedChild = 0
                titleTextView.text = getString(R.string.dispatching_callback_text_2)
                messageTextView.text = getString(R.string.dispatching_callback_text)
                secondaryButton.visibility = View.GONE
                primaryButton.requestFocus()
            }
        }
    }

    class ViewHolder(view: View) {
        val viewAnimator: ViewAnimator = view.findViewById(R.id.viewAnimator)
        val titleTextView: TextView = view.findViewById(R.id.title)
        val messageTextView: TextView = view.findViewById(R.id.message)
        val primaryButton: Button = view.findViewById(R.id.primaryButton)
        val secondaryButton: Button = view.findViewById(R.id.secondaryButton)
    }

    companion object {
        const val ARG_BLOCK = "ARG_BLOCK"
        const val ARG_ITEM = "ARG_ITEM"
        const val ARG_TARGET = "ARG_TARGET"

        /**
         * Packs the three parcelables under the keys the lazy readers use, so the dialog can be
         * rebuilt from its arguments.
         */
        fun newInstance(block: Block, item: Item, target: Target.App.RemoveFromPelmeMex) = ContextualRemoveContentDialog().apply {
            arguments = bundleOf(ARG_BLOCK to block, ARG_ITEM to item, ARG_TARGET to target)
        }
    }
}
