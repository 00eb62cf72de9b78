/*
 * Models the navigation requests a form screen can make: open a URL, go to a layout target, or
 * move to a form destination while carrying field values along.
 */
package com.obnomex.feature.form.presentation

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.form.domain.model.FormDestination
import com.obnomex.feature.form.domain.model.item.field.ValueField

sealed class FormNavigation {
    data class OpenUrl(val url: String) : FormNavigation()

    data class NavigateToTarget(val target: Target) : FormNavigation()

    // Navigate to one of the destination screens
    data class NavigateToScreen(
        val destinationScreen: FormDestination,
        val valueFieldsToTransfer: List<ValueField<*>>,
    ) : FormNavigation()
}
