/*
 * Collects button settings and builds a FormButton from them. It copies label, value, style,
 * action and enabled, and attaches callback as the click listener.
 */
package form3

import com.obnomex.feature.form.data.FormDslErrorException
import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.item.field.FormButton

public class FormButtonBuilder : FormItemBase() {
    public var value: String? = null
    public var action: FormAction? = null
    public var enabled: Boolean = false
    public var style: FormButtonStyle = FormButtonStyle.PRIMARY
    public var callback: () -> Unit = {}

    public override fun build(): FormButton {
        // action has no default, so build throws FormDslErrorException when it is unset; every
        // other field falls back to its default.
        val action = this.action ?: throw FormDslErrorException(
            FormButtonBuilder::class.java.simpleName,
            "A required parameter of the builder has not been set"
        )
        return FormButton(label, value, style, action, enabled).apply {
            clickListener = callback
        }
    }
}
