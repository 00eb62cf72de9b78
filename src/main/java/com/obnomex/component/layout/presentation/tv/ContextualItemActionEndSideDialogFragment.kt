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
import app.ui.compose.getParcelableCompat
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

/**
 * TV dialog listing the contextual actions for one item of a block; clicks go to the view model,
 * whose states drive rendering and dismissal.
 */
class ContextualItemActionEndSideDialogFragment : EndGravityDialog(R.attr.tv_dialog_style_end_side) {

    /**
     * Filled by the Toothpick.inject call in onCreate, so it cannot be read earlier.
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
        // Must run before serviceIconType or iconsHelper is read, since this call fills them.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        requireArguments().also { bundle ->
            viewModel.value.run {
                // Both arguments are required; a missing one throws NullPointerException here.
                val block = bundle.getParcelableCompat("ARG_BLOCK", Block::class.java)!!
                val item = bundle.getParcelableCompat("ARG_ITEM", Item::class.java)!!

                // Sent on every onCreate, including after recreation, so the view model receives
                // the request again.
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
        // Cleared with the view so render returns early until a new view exists.
        viewHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner so observers stop with the view and are not stacked on
        // re-creation.
        viewModel.value.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DefaultViewState -> render(state)
            }
        }

        // Both completion and dismissal close the dialog.
        viewModel.value.stateLiveData.observe(
            viewLifecycleOwner,
            EventObserver { state ->
                when (state) {
                    is Completed -> requestDismiss()
                    is Dismiss -> requestDismiss()
                }
            },
        )
    }

    private fun render(viewState: DefaultViewState) {
        val holder = viewHolder ?: return

        holder.run {
            // Child 0 of container is reserved, so action i lives at child i + 1. A row is
            // inflated only when that slot is missing: with 3 actions and only child 0, rows are
            // added at 1, 2 and 3.
            viewState.actionList.forEachIndexed { index, actionViewModel ->
                if (container.childCount <= index + 1) {
                    (LayoutInflater.from(container.context).inflate(R.layout.action_item, container, false) as CheckedTextView).apply {
                        // Captured once at inflation so losing focus can restore the left padding
                        // that focus removes.
                        val itemOriginalPaddingRight: Int = paddingRight
                        val itemOriginalPaddingLeft: Int = paddingLeft

                        setCompoundDrawablesWithIntrinsicBounds(getDrawableIconResId(actionViewModel.actionType), 0, 0, 0)

                        setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus)  {
                                v.requestFocus()
                                v.setPadding(
                                    0,
                                    paddingTop,
                                    itemOriginalPaddingRight,
                                    paddingBottom,
                                )
                            } else {
                                v.setPadding(
                                    itemOriginalPaddingLeft,
                                    paddingTop,
                                    itemOriginalPaddingRight,
                                    paddingBottom,
                                )
                            }
                        }

                        // Sends the inverse of the displayed state read at click time; the row's
                        // checked state changes only on the next render.
                        setOnClickListener {
                            viewModel.value.actionRelay.accept(
                                if (isChecked) {
                                    UncheckedAction(actionViewModel.action)
                                } else {
                                    CheckedAction(actionViewModel.action)
                                },
                            )
                        }

                        container.addView(this)
                    }
                }

                (container[index + 1] as CheckedTextView).apply {
                    // Every row is rebound on each render, so reused rows show the current state.
                    isChecked = actionViewModel.isChecked

                    // The label names what the next click does: a checked row shows the uncheck
                    // label.
                    text = if (actionViewModel.isChecked) {
                        resources.getString(actionViewModel.action.uncheckLabelResId)
                    } else {
                        resources.getString(actionViewModel.action.checkLabelResId)
                    }
                }
            }

            // Drops rows beyond the current list while keeping the reserved first child. With 5
            // children and 2 actions, indices 4 and 3 are removed, leaving 3 children.
            if (container.childCount > viewState.actionList.size + 1) {
                val viewChildCount = container.childCount - 1

                // Removed from the end so that the remaining indices stay valid.
                (viewChildCount downTo viewState.actionList.size + 1).forEach { index ->
                    container.removeViewAt(index)
                }
            }

            titleView.setText(getTitle(viewState.actionType))
        }
    }

    @get:StringRes
    private val ContextualAction.checkLabelResId: Int
        get() {
            // Check labels depend on the injected icon type: both snippet styles use the default
            // strings, dialog and background the checked strings.
            val id = when (serviceIconType) {
                ServiceIconType.SNIPPET -> when (this) {
                    ContextualAction.DISLIKE -> R.string.apptv_dislike_default
                    ContextualAction.LIKE -> R.string.apptv_like_default
                    ContextualAction.LISTED -> R.string.apptv_list_default
                    ContextualAction.WATCHED -> R.string.apptv_myndt_seen_default
                }

                ServiceIconType.SNIPPET_NO_LABEL -> when (this) {
                    ContextualAction.DISLIKE -> R.string.apptv_dislike_default
                    ContextualAction.LIKE -> R.string.apptv_like_default
                    ContextualAction.LISTED -> R.string.apptv_list_default
                    ContextualAction.WATCHED -> R.string.apptv_myndt_seen_default
                }

                ServiceIconType.DIALOG -> when (this) {
                    ContextualAction.DISLIKE -> R.string.apptv_dislike_checked
                    ContextualAction.LIKE -> R.string.apptv_like_checked
                    ContextualAction.LISTED -> R.string.apptv_list_checked
                    ContextualAction.WATCHED -> R.string.apptv_myndt_seen_checked
                }
                ServiceIconType.BACKGROUND -> when (this) {
                    ContextualAction.DISLIKE -> R.string.apptv_dislike_checked
                    ContextualAction.LIKE -> R.string.apptv_like_checked
                    ContextualAction.LISTED -> R.string.apptv_list_checked
                    ContextualAction.WATCHED -> R.string.apptv_myndt_seen_checked
                }
            }

            return id
        }


    @get:StringRes
    private val ContextualAction.uncheckLabelResId: Int
        get() = when (this) {
            ContextualAction.LIKE -> R.string.apptv_like_unchecked
            ContextualAction.DISLIKE -> R.string.apptv_dislike_unchecked
            ContextualAction.WATCHED -> R.string.apptv_myndt_seen_unchecked
            ContextualAction.LISTED -> R.string.apptv_list_unchecked
            else -> error("ContextualAction: $this unsupported")
        }



    @DrawableRes
    private fun getDrawableIconResId(actionType: ActionType): Int = when (actionType) {
        ActionType.LIKED -> iconsHelper.getDrawableResIdByServiceIconType(
            ServiceIconType.DIALOG,
            "like",
        )
        ActionType.WATCHED -> iconsHelper.getDrawableResIdByServiceIconType(
            ServiceIconType.DIALOG,
            "watchlater",
        )
        ActionType.LISTED -> iconsHelper.getDrawableResIdByServiceIconType(
            ServiceIconType.DIALOG,
            "myndt_mylist_false",
        )
        ActionType.DISLIKED -> iconsHelper.getDrawableResIdByServiceIconType(
            ServiceIconType.DIALOG,
            "dislike",
        )
    }

    @StringRes
    private fun getTitle(actionType: ActionType): Int = when (actionType) {
        ActionType.LIKED -> R.string.apptv_like_unchecked
        ActionType.WATCHED -> R.string.apptv_myndt_seen_default
        ActionType.LISTED -> R.string.apptv_list_default
        ActionType.DISLIKED -> R.string.apptv_dislike_unchecked
    }

    companion object

    /**
     * Looks up the title and the action container once per inflated view.
     */
    class ViewHolder(view: View) {
        val titleView: TextView = view.findViewById(R.id.title)
        val container: ViewGroup = view.findViewById(R.id.container)
    }
}
