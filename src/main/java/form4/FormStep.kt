/*
 * One form step: numeric id, optional title and subtitle, and its items.
 */
package form4

import com.obnomex.feature.form.domain.model.FormItem

data class FormStep(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val items: List<FormItem>,
)
