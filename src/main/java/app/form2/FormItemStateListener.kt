package app.form2

import android.view.View
import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormItem

/**
 * Told by a FormContainerView of what happens to its item views: typed text, checked choices,
 * focus, the keyboard's Done action and the actions of buttons and links. It also sets the
 * message (an error) shown under an item view.
 */
interface FormItemStateListener {
    fun onTextChange(item: FormItem, text: String)

    fun onChoiceChange(item: FormItem, selected: Boolean)

    fun onItemTextChange(view: View, text: CharSequence)

    fun onFocusChange(item: FormItem, hasFocus: Boolean)

    fun onEditorDoneAction(item: FormItem)

    fun onFormAction(action: FormAction)
}
