package form5

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.presentation.FormContainerView

/**
 * Creates the view of each form item with the view factory registered for the item's own class
 * (no lookup through parent types: a class nobody registered throws IllegalArgumentException).
 * Built with [PolymorphicBuilder].
 */
class FormItemsViewsFactory private constructor(
    private val factories: Map<Class<out FormItem>, ActionResult>
) {

    private fun factoryOf(item: FormItem): ActionResult =
        requireNotNull(factories[item.javaClass]) { "No view factory for ${item.javaClass.name}" }

    /**
     * [hasFocus] is set on the form's last item. A field's value change is told as text through
     * [onLiveTextChange], or, for a toggle or any boolean value, as a choice through
     * [onChoiceChange]. [gravity] is given to the views that lay out their content with one
     * (text views, linear layouts). [onFormAction] receives the actions of buttons and links.
     */
    fun createItemView(
        parent: FormContainerView,
        item: FormItem,
        gravity: Int,
        onLiveTextChange: (FormItem, String) -> Unit,
        onFocusChange: (FormItem, Boolean) -> Unit,
        onChoiceChange: (FormItem, Boolean) -> Unit,
        onEditorDoneAction: (FormItem) -> Unit,
        hasFocus: Boolean,
        onFormAction: (FormAction) -> Unit
    ): View {
        val onChange: (Any?) -> Any? = { changed ->
            val field = changed as FormItem
            when (val value = (field as? ToggleFormItem)?.value ?: (field as? ValueField<*>)?.value) {
                is Boolean -> onChoiceChange(field, value)
                else -> onLiveTextChange(field, value?.toString() ?: "")
            }
        }
        val onFocus: (Any?, Any?) -> Any? = { focused, focus -> onFocusChange(focused as FormItem, focus as Boolean) }
        val onAction: (Any?) -> Any? = { action -> onFormAction(action as FormAction) }
        val onDone: (Any?) -> Any? = { done -> onEditorDoneAction(done as FormItem) }
        val view = when (val factory = factoryOf(item)) {
            is FormItemViewFactory -> factory.createView(parent, item, onChange, onFocus, onAction, onDone, hasFocus)
            is FormItemFactory -> factory.createView(parent, item, indexIn(parent, item), onChange, onAction)
            is FormGroupViewFactory -> factory.createGroupView(
                this, parent, item as FormItemGroup<*>, indexIn(parent, item), onChange, onFocus, onAction, onDone
            )
            else -> throw IllegalArgumentException("Unknown view factory ${factory.javaClass.name}")
        }
        when (view) {
            is TextView -> view.gravity = gravity
            is LinearLayout -> view.gravity = gravity
        }
        return view
    }

    /**
     * The space kept between this item's view and its neighbours, in pixels.
     */
    fun getSpacing(item: FormItem, context: Context): Int =
        when (val factory = factoryOf(item)) {
            is FormItemViewFactory -> factory.getItemHeight(item, context)
            is FormItemFactory -> factory.getItemHeight(item, context)
            is FormGroupViewFactory -> factory.getGroupViewType(this, item as FormItemGroup<*>, context)
            else -> 0
        }

    /**
     * Adds to [layout] the view of each of a group's [items], in order, each drawn by the factory
     * registered for its own class; the group renderers call it.
     */
    fun addItemViews(
        layout: LinearLayout,
        parent: FormContainerView,
        items: List<FormItem>,
        onChange: Function1<Any?, Any?>,
        onFocusChange: Function2<Any?, Any?, Any?>,
        onFormAction: Function1<Any?, Any?>,
        onEditorDoneAction: Function1<Any?, Any?>
    ) {
        for (child in items) {
            layout.addView(
                createItemView(
                    parent = parent,
                    item = child,
                    gravity = Gravity.START,
                    onLiveTextChange = { item, _ -> onChange(item) },
                    onFocusChange = { item, hasFocus -> onFocusChange(item, hasFocus) },
                    onChoiceChange = { item, _ -> onChange(item) },
                    onEditorDoneAction = { item -> onEditorDoneAction(item) },
                    hasFocus = false,
                    onFormAction = { action -> onFormAction(action) }
                )
            )
        }
    }

    private fun indexIn(parent: FormContainerView, item: FormItem): Int =
        parent.formItems?.indexOf(item) ?: -1

    /**
     * Maps each concrete form item class to the view factory that draws it.
     */
    class PolymorphicBuilder {
        private val factories = LinkedHashMap<Class<out FormItem>, ActionResult>()

        fun add(type: Class<out FormItem>, factory: ActionResult): PolymorphicBuilder {
            factories[type] = factory
            return this
        }

        fun build(): FormItemsViewsFactory = FormItemsViewsFactory(LinkedHashMap(factories))
    }
}
