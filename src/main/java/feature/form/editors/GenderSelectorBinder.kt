/*
 * Builds the choice list for an enum selector field: a leading null, followed by each available
 * value's key in the field's order.
 */
package feature.form.editors

import android.content.Context
import com.obnomex.feature.form.domain.model.item.field.profile.SelectorField

class GenderSelectorBinder<T : Enum<T>>(
    val context: Context,
    val field: SelectorField<T>,
    val onFieldValueChanged: (SelectorField<T>) -> Unit,
) {

    // A leading null entry stands for "no selection".
    val items: List<T?> =
        listOf<T?>(null) + field.availableValues
            .map { it.key }
}
