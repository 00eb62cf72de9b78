/*
 * One callback serves two observers of the dialog fragment, and the mode picks which. Mode 0
 * rebuilds the button list from the view model's State. Each button's click goes back to the view
 * model, and its icon is resolved later in the view lifecycle scope. Any other mode handles
 * contextual action events: a dismiss closes the dialog, and a selected action is passed to a
 * Navigator.
 */
package tv.contextualaction

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.view.get
import app.basicbutton.DrawableIcon
import androidx.lifecycle.lifecycleScope
import app.common.ThemeUtils
import app.contextualaction.ActionSelectedEvent
import app.contextualaction.ContextualActionEvent
import app.contextualaction.DismissEvent
import app.navigation3.Navigator
import app.tornado2.toIconRef
import app.view.setTextOrHide
import com.obnomex.component.layout.presentation.ContextualItemActionViewModel
import com.obnomex.component.layout.presentation.tv.ContextualItemActionEndSideDialogFragment
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import kotlinx.coroutines.launch

class ContextualItemActionCallback(val fragment: ContextualItemActionEndSideDialogFragment, val mode: Int) : Function1<Any?, Unit> {

    /**
     * The cast depends on the mode, so a value of the other type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as ContextualItemActionViewModel.State
                // If there is no view holder, the state is dropped and nothing is drawn.
                fragment.viewHolder?.let {
                    it.titleView.setTextOrHide(state.title)
                    // Old buttons are removed first, so each state replaces the list rather than
                    // adding to it.
                    it.container.removeAllViews()
                    state.buttonData.forEach { buttonData ->
                        val context = it.container.context
                        val button = TornadoButton(context, null, 2130970192).also { button ->
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                button.icon = (
                                    ContextualItemActionEndSideDialogFragment.iconsHelperOf(fragment).resolveIcon(
                                        button.context,
                                        buttonData.icon?.toIconRef(),
                                        ContextualItemActionEndSideDialogFragment.serviceIconTypeOf(fragment)
                                    ) as Drawable?)?.let { drawable -> DrawableIcon(drawable) }
                            }
                            button.text = buttonData.label
                            button.setOnClickListener { fragment.viewModel.value.onActionClicked(buttonData.action) }
                            button.layoutParams =
                                ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Only the top margin is set here; the other margins keep the
                                    // values the new params already hold.
                                    setMargins(
                                        leftMargin,
                                        button.context.resources.getDimensionPixelSize(2131166476),
                                        rightMargin,
                                        bottomMargin
                                    )
                                }
                        }
                        it.container.addView(button)
                    }
                    // Focus goes to the first button, and an empty list requests no focus.
                    if (it.container.childCount > 0) {
                        it.container[0].requestFocus()
                    }
                }
            }
            else -> {
                when (val event = value as ContextualActionEvent) {
                    is DismissEvent -> fragment.dismiss()
                    is ActionSelectedEvent -> {
                        // The request goes to the nearest Navigator among the parents (or the
                        // activity); without one, the selected action is dropped without notice.
                        ThemeUtils.findCallback(fragment, Navigator::class.java)?.navigate(event.action)
                    }
                }
            }
        }
    }
}
