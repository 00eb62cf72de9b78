/*
 * A form item made of an optional header and typed child items.
 */
package com.obnomex.feature.form.domain.model.item

import com.obnomex.feature.form.domain.model.FormItem

interface FormItemGroup<T : FormItem> : FormItem {

    val headerItem: FormItem?
    val items: List<T>
}
