/*
 * Adapts FormContainerView callbacks into FormViewModel input. It reaches the model through the
 * view's current listener, which must be a FormFragmentDelegateAdapter. Nothing is sent when no
 * listener is set.
 */
package app.form2

import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.presentation.FormContainerView
import com.obnomex.feature.form.presentation.FormFragmentDelegateAdapter
import com.obnomex.feature.form.presentation.FormViewModel

// Callback of a FormContainerView: kind 0 handles form item changes, any other kind handles form actions
class FormContainerViewCallback(
    private val view: FormContainerView,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a FormItem throws ClassCastException here.
                val item = value as FormItem
                val listener = view.onFormItemStateChangeListener
                if (listener != null) {
                    val adapter = listener as FormFragmentDelegateAdapter
                    // Only ValueField items are forwarded; other item changes are ignored.
                    if (item is ValueField<*>) {
                        val model = adapter.fragmentDelegate.viewModel
                        val content = model.content
                        // Changes that arrive before the model has content are dropped, not
                        // queued.
                        if (content != null) {
                            // The saved values go through as an IdentityHashMap, so fields are
                            // matched by instance and not by equals.
                            model.actionSubject.onNext(FormViewModel.InternalAction.HandleValueChanged(item, content.autoSaveValues, content.lastSavedValues as java.util.IdentityHashMap<ValueField<*>, Any>?))
                        }
                    }
                }
            }
            else -> {
                val action = value as FormAction
                val listener = view.onFormItemStateChangeListener
                if (listener != null) {
                    (listener as FormFragmentDelegateAdapter).fragmentDelegate.viewModel.handleAction(action)
                }
            }
        }
    }
}
