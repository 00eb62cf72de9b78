/*
 * A marker type for form items that are fields; declares no members.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.obnomex.feature.form.domain.model.FormItem

interface Field : FormItem
