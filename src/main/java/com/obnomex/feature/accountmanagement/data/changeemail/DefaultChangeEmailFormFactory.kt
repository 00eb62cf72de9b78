package com.obnomex.feature.accountmanagement.data.changeemail

import changeemail.ChangeEmailFormFactory
import changeemail.ChangeEmailResourceProvider
import com.obnomex.feature.accountmanagement.data.R
import com.obnomex.feature.form.domain.model.ChangeEmailFormDestination
import com.obnomex.feature.form.domain.model.NavigationAction
import form3.FormBuilder
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.TextBlockBuilder
import form4.Form
import javax.inject.Inject

/**
 * Builds the one-step change e-mail form from the change e-mail texts.
 */
internal class DefaultChangeEmailFormFactory @Inject constructor(
    private val changeEmailResourceProvider: ChangeEmailResourceProvider,
) : ChangeEmailFormFactory {

    /**
     * With no address, the step only says how to add one. Otherwise it shows the current address
     * and a button that opens the verification screen.
     */
    override fun create(email: String?): Form {
        val provider = changeEmailResourceProvider as DefaultChangeEmailResourceProvider
        return FormBuilder().apply {
            addStep { builder ->
                val step = builder as FormStepBuilder
                step.title = provider.getTitle()
                if (email.isNullOrEmpty()) {
                    step.items.add(TextBlockBuilder().apply { label = provider.context.getString(2132017209) }.build())
                } else {
                    step.items.add(TextBlockBuilder().apply { label = email }.build())
                    step.items.add(FormButtonBuilder().apply {
                        label = provider.context.getString(R.string.default_change_email_button)
                        action = NavigationAction.NavigateToScreen(ChangeEmailFormDestination.VerifyEmail)
                    }.build())
                }
                Unit
            }
        }.build()
    }
}
