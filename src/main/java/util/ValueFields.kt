package util

import com.obnomex.feature.form.domain.model.item.field.ValueField

/**
 * The value fields among the given form items, in their order.
 */
fun filterValueFields(items: List<*>): ArrayList<ValueField<*>> =
    items.filterIsInstanceTo(ArrayList<ValueField<*>>())
