/*
 * Shows an end-side TV dialog listing the actions for one item in a block. In onCreate it injects
 * its dependencies from the fragment's scope, reads the block and item from the arguments and
 * sends them to the view model as a request. Once the view exists, it observes the model's view
 * state and events through callbacks. The view holder keeps the title and container views only
 * between onCreateView and onDestroyView. The companion lets outside code read the injected icon
 * helper and icon type.
 */
package com.obnomex.component.layout.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.get
import androidx.fragment.app.viewModels
import bundle.Bundles
import app.dialog.EndGravityDialog
import app.lifecycle.EventObserver
import scope.ScopeFactory
import com.obnomex.component.bundle.inject.DialogServiceIconType
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.ContextualItemActionViewModel
import com.obnomex.component.layout.presentation.R
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import toothpick.Toothpick
import toothpick.ktp.delegate.eagerInject
import tv.contextualaction.ContextualItemActionCallback

class ContextualItemActionEndSideDialogFragment : EndGravityDialog(R.attr.tv_dialog_style_end_side) {

    /**
     * The DialogServiceIconType qualifier lets dialogs receive a different ServiceIconType binding
     * than the unqualified one.
     */
    private val serviceIconType: ServiceIconType by eagerInject(DialogServiceIconType::class)
    private val iconsHelper: IconsHelper by eagerInject()

    internal val viewModel = viewModels<ContextualItemActionViewModel>(
        factoryProducer = ScopeFactory.viewModelFactoryProducer(this),
    )

    var viewHolder: ViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0);
        // This runs after super.onCreate and before the arguments are read, so the delegates are
        // set before anything in this class uses them.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        requireArguments().also { bundle ->
            viewModel.value.run {
                // Both arguments are required. The !! throws if the caller did not put a Block
                // under ARG_BLOCK and an Item under ARG_ITEM.
                val block = Bundles.getParcelableCompat(bundle, "ARG_BLOCK", Block::class.java)!!
                val item = Bundles.getParcelableCompat(bundle, "ARG_ITEM", Item::class.java)!!

                actionRelay.accept(ContextualItemActionViewModel.Request(block, item))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.contextual_action_dialog, container, false).apply {
            viewHolder = ViewHolder(this)
        }
    }

    override fun onDestroyView() {
        // Dropping the holder releases the old views once they are destroyed, so any code reading
        // viewHolder must handle null.
        viewHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner so observers stop with the view and are not stacked on
        // re-creation. The view state draws one button per action; the events pass the picked
        // action on and close the dialog.
        val render = ContextualItemActionCallback(this, 0)
        viewModel.value.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.value.stateLiveData.observe(viewLifecycleOwner, EventObserver(ContextualItemActionCallback(this, 1)))
    }

    companion object {
        /**
         * These give code outside the class access to the private injected fields. The fields hold
         * values only after onCreate has run Toothpick.inject.
         */
        fun iconsHelperOf(fragment: ContextualItemActionEndSideDialogFragment): IconsHelper = fragment.iconsHelper

        fun serviceIconTypeOf(fragment: ContextualItemActionEndSideDialogFragment): ServiceIconType = fragment.serviceIconType
    }

    class ViewHolder(view: View) {
        val titleView: TextView = view.findViewById(R.id.title)
        val container: ViewGroup = view.findViewById(R.id.container)
    }
}
