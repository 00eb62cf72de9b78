/*
 * Turns the throwable from a failed form submission into a FormSubmitState. Only AccountException
 * is inspected. If all of its validation errors are ServerError, the first one's text becomes a
 * form-wide error. Otherwise, title and generic errors attach to an email field and message errors
 * attach to a password field, both found among valueItems. The resulting field-to-text pairs
 * become FieldsError. Any case with no usable pair falls back to Error with no text.
 */
package com.obnomex.component.account.domain.exception

import android.content.Context
import com.obnomex.component.account.domain.exception.ThrowableMapper
import fields.emailInputFields
import fields.passwordInputFields
import fields.textInputProfileFields
import form.FormResourceProvider
import javax.inject.Inject
import maps.toIdentityMap
import form.domain.usecase.FormSubmitState
import app.error3.ErrorWithMessage
import app.error3.ErrorWithTitle
import app.error3.GenericError
import app.error3.ServerError

class ThrowableMapperImpl @Inject constructor(
    val context: Context,
    private val formStorageInfo: FormResourceProvider,
) : ThrowableMapper {

    override fun mapToFormError(
        throwable: Throwable,
        valueItems: List<*>,
    ): FormSubmitState {
        return when {
            throwable is AccountException -> {
                val errors = throwable.validationErrors

                // The emptiness check matters because all() is true for an empty collection, and
                // first() would then throw. For example, two ServerErrors give a form error with
                // the first one's text, while a ServerError mixed with a GenericError goes to the
                // per-field mapping.
                if (errors.isEmpty().not() && errors.all { it is ServerError }) {
                    FormSubmitState.Error(errors.first().resolveText(context))
                } else {
                    errors.mapNotNull { error ->
                        when {
                            error is ErrorWithTitle || error is GenericError -> {
                                // If no email field is present, this falls back to a profile text
                                // field whose storage equals the email storage info.
                                val emailItem = valueItems.emailInputFields().firstOrNull()
                                    // we should handle the error on the field that has emailInfo has storage
                                    // as profile can contain email the get all profile items and filter by this informatino
                                    // by default we already check the email field first
                                    ?: valueItems.textInputProfileFields().find { it.storage == formStorageInfo.emailInfo }

                                // An error with no matching field becomes null, and mapNotNull
                                // drops it.
                                if (emailItem != null) {
                                    Pair(emailItem, error.resolveText(context))
                                } else {
                                    null
                                }
                            }

                            error is ErrorWithMessage -> {
                                val passwordItem = valueItems.passwordInputFields().firstOrNull()

                                if (passwordItem != null) {
                                    Pair(passwordItem, error.resolveText(context))
                                } else {
                                    null
                                }
                            }

                            else -> null
                        }
                    }.toIdentityMap().takeIf { it.isNotEmpty() }?.let {
                        FormSubmitState.FieldsError(it)
                    } ?: FormSubmitState.Error(null)
                }
            }

            else -> {
                // Any throwable other than AccountException, including the cancel and not-logged
                // singletons, maps to Error with no text.
                FormSubmitState.Error(null)
            }
        }
    }
}
