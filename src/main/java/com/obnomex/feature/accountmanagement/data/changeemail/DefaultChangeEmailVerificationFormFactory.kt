package com.obnomex.feature.accountmanagement.data.changeemail

import analytics.account.AccountTracker
import changeemail.ChangeEmailResourceProvider
import changeemail.ChangeEmailVerificationFormFactory
import com.obnomex.feature.form.data.AccountResourceProvider
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle
import form3.FormBuilder
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.TextBlockBuilder
import form4.Form
import formdata.FormStorageInfo
import app.dispatch3.ChangeEmailFormConfigurer
import app.form.account.EmailValidation
import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation
import com.obnomex.plugin.gigya.common.FormGigyaStorageInfo
import form3.LinearFormItemGroupBuilder
import form3.RestrictedInputBuilder
import form3.TextInputProfileBuilder
import javax.inject.Inject

/**
 * Builds the change e-mail verification form from the change e-mail and account texts.
 */
class DefaultChangeEmailVerificationFormFactory @Inject constructor(
    val accountResourceProvider: AccountResourceProvider,
    val storageInfo: FormStorageInfo,
    val changeEmailResourceProvider: ChangeEmailResourceProvider,
    private val taggingPlan: AccountTracker,
) : ChangeEmailVerificationFormFactory {

    /**
     * With no error, the step that checks the code (ActionLambda kind 1): the message naming the
     * address, the new address field, the code input, the link that sends a new code, then the
     * validate and quit buttons side by side (ChangeEmailFormConfigurer kinds 0 to 2). With an
     * error (the code could not be sent), the message, the link that sends a new code (refresh) and
     * the error as a caption (MultiBranchLambda kind 2).
     */
    override fun create(email: String, errorMessage: String?): Form {
        val resourceProvider = changeEmailResourceProvider as DefaultChangeEmailResourceProvider
        return FormBuilder().apply {
            addStep { builder ->
                val step = builder as FormStepBuilder
                step.title = resourceProvider.getTitle()
                step.items.add(TextBlockBuilder().apply {
                    label = resourceProvider.getFormattedMessage(email)
                    style = TextBlockStyle.BODY
                }.build())
                if (errorMessage == null) {
                    // The address field comes before the code input, so it appears first.
                    step.addTextField { field ->
                        val context = (accountResourceProvider as DefaultAccountResourceProvider).context
                        (field as TextInputProfileBuilder).apply {
                            label = context.getString(2132017865)
                            required = true
                            maxLength = 33
                            hint = EmailValidation.pattern
                            this.errorMessage = context.getString(2132017864)
                            storageInfo = (this@DefaultChangeEmailVerificationFormFactory.storageInfo as FormGigyaStorageInfo).emailInfo
                        }
                        // The configurer runs last, so it can override these defaults.
                        ChangeEmailFormConfigurer(this@DefaultChangeEmailVerificationFormFactory, 0)(field)
                    }
                    step.items.add(RestrictedInputBuilder().apply {
                        pattern = "[0-9]"
                        required = true
                    }.build())
                    step.addItem(ChangeEmailFormConfigurer(this@DefaultChangeEmailVerificationFormFactory, 1))
                    step.items.add(LinearFormItemGroupBuilder().apply {
                        orientation = FormItemGroupOrientation.HORIZONTAL
                        ChangeEmailFormConfigurer(this@DefaultChangeEmailVerificationFormFactory, 2)(this)
                    }.build())
                } else {
                    step.items.add(FormButtonBuilder().apply {
                        label = resourceProvider.context.getString(2132017346)
                        style = FormButtonStyle.LINK
                        action = RefreshAction.Refresh(0L)
                    }.build())
                    step.items.add(TextBlockBuilder().apply {
                        label = errorMessage
                        style = TextBlockStyle.CAPTION
                    }.build())
                }
                Unit
            }
        }.build()
    }
}
