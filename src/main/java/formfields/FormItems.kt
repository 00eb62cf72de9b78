package formfields

import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.domain.model.item.field.ValueField
import form4.Form

/**
 * The value fields of every step of this form, the groups opened one level (items, then header).
 */
fun Form.collectFormItems(): List<ValueField<*>> = flattenValueFields(steps.flatMap { it.items })

/**
 * The value fields among these items, the groups opened one level (items, then header).
 */
fun flattenValueFields(items: List<FormItem>): List<ValueField<*>> =
    items
        .flatMap { item -> if (item is FormItemGroup<*>) item.items + listOfNotNull(item.headerItem) else listOf(item) }
        .filterIsInstance<ValueField<*>>()

/**
 * These items with each group replaced by its items (and header), in form order.
 */
fun List<FormItem>.flattenItems(): List<FormItem> =
    flatMap { item -> if (item is FormItemGroup<*>) item.items + listOfNotNull(item.headerItem) else listOf(item) }
