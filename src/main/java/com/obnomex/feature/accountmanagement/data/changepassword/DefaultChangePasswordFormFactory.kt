/*
 * Builds the change password Form with the form3 builders, reading every text from the Android
 * context behind the injected resource provider; each call to create() returns a newly built Form.
 */
package com.obnomex.feature.accountmanagement.data.changepassword

import changepassword.ChangePasswordFormFactory
import changepassword.ChangePasswordResourceProvider
import com.obnomex.feature.accountmanagement.presentation.changepassword.AndroidChangePasswordResourceProvider
import com.obnomex.feature.form.domain.model.ChangePasswordFormDestination
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.NavigationAction
import form3.FormBuilder
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form4.Form
import javax.inject.Inject

internal class DefaultChangePasswordFormFactory @Inject constructor(
    private val resourceProvider: ChangePasswordResourceProvider,
) : ChangePasswordFormFactory {

    /**
     * One step: the change password button first, then the reset password link.
     */
    override fun create(): Form {
        // The provider must be an AndroidChangePasswordResourceProvider; any other implementation
        // makes this cast throw ClassCastException before anything is built.
        val context = (resourceProvider as AndroidChangePasswordResourceProvider).context
        return FormBuilder().apply {
            addStep { builder ->
                val step = builder as FormStepBuilder
                step.title = context.getString(2132017203)
                // Items keep insertion order, so the PRIMARY button is listed before the LINK
                // button, and each button is finished with build() before it is added.
                step.items.add(FormButtonBuilder().apply {
                    label = context.getString(2132017202)
                    style = FormButtonStyle.PRIMARY
                    action = NavigationAction.NavigateToScreen(ChangePasswordFormDestination.ChangePassword)
                }.build())
                step.items.add(FormButtonBuilder().apply {
                    label = context.getString(2132018017)
                    style = FormButtonStyle.LINK
                    action = NavigationAction.NavigateToScreen(ChangePasswordFormDestination.ResetPassword)
                }.build())
                Unit
            }
        }.build()
    }
}
