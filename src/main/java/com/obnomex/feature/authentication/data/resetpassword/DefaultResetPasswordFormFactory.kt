package com.obnomex.feature.authentication.data.resetpassword

import app.form.account.addEmailField
import com.obnomex.feature.form.domain.model.ChangePasswordFormDestination
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import form.domain.validator.EmailValidator
import form3.FormBuilder
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form4.Form

import javax.inject.Inject

import com.obnomex.feature.form.data.AccountResourceProvider

/**
 * Declares no members, so ResetPasswordFormFactory must supply whatever it exposes.
 */
class DefaultResetPasswordFormFactory @Inject constructor(
    val resetPasswordResourceProvider: ResetPasswordResourceProvider,
    val emailValidator: EmailValidator,
    val accountResourceProvider: AccountResourceProvider,
) : ResetPasswordFormFactory {

    /**
     * One step: the e-mail field (showing the address it was opened with), then the button that
     * resets and opens the confirmation screen (PremiumFormLambda kind 12's body).
     */
    override fun create(email: String?): Form {
        val resourceProvider = resetPasswordResourceProvider as DefaultResetPasswordResourceProvider
        return FormBuilder().apply {
            addStep { builder ->
                val step = builder as FormStepBuilder
                step.title = resourceProvider.context.getString(2132018472)
                step.description = resourceProvider.context.getString(2132018471)
                // The email field is added before the submit button, which fixes their order.
                step.addEmailField(accountResourceProvider, emailValidator) { placeholder = email }
                step.items.add(FormButtonBuilder().apply {
                    label = resourceProvider.context.getString(2132018473)
                    action = SubmissionAction.ResetPassword(
                        NavigationAction.NavigateToScreen(ChangePasswordFormDestination.ResetPasswordConfirmation)
                    )
                }.build())
                Unit
            }
        }.build()
    }
}
