package com.obnomex.feature.form.domain.model.item.field.profile

/**
 * A form field whose value is picked among a list of items.
 */
interface SelectorField<T : java.io.Serializable> {
    val availableValues: List<SelectorItem<T>>
}
