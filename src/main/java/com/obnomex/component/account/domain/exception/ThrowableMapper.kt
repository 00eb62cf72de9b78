package com.obnomex.component.account.domain.exception

import form.domain.usecase.FormSubmitState

/**
 * Turns an error of a form submission into the form state that shows it on the form's items.
 */
interface ThrowableMapper {
    fun mapToFormError(throwable: Throwable, valueItems: List<*>): FormSubmitState
}
