/*
 * Outcomes of a form submit: a general error, errors per field, or success.
 */
package form.domain.usecase

import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.item.field.ValueField
import java.util.IdentityHashMap

sealed class FormSubmitState {
    data class Error(val errorMessage: String?, val refreshAction: RefreshAction? = null) : FormSubmitState()
    /**
     * Keyed by field identity, so two equal fields still keep separate messages.
     */
    data class FieldsError(val fieldsError: IdentityHashMap<ValueField<*>, String>) : FormSubmitState()
    data class Success(val fieldsToClean: List<ValueField<*>> = listOf()) : FormSubmitState()
}
