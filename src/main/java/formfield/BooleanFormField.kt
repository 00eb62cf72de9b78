package formfield

import com.obnomex.feature.form.domain.model.item.field.ValueField

/**
 * A form field that holds a yes/no value (checkbox, toggle), shown with its title.
 */
interface BooleanFormField : ValueField<Boolean> {
    val title: String
    val defaultValue: Boolean
}
