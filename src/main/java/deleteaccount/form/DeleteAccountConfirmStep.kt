/*
 * Builds the last step of the TV delete-account form and its submit button from one class. The
 * index-0 instance sets the title and a text block, then passes a new index-1 instance to addItem.
 * That instance sets up a primary, enabled button whose DeleteAccount submission quits navigation
 * and carries the completion snackbar text.
 */
package deleteaccount.form

import com.obnomex.feature.accountmanagement.R
import com.obnomex.feature.accountmanagement.data.deleteaccount.DefaultDeleteAccountResourceProvider
import com.obnomex.feature.accountmanagement.data.tv.DefaultTvDeleteAccountFormFactory
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.TextBlockBuilder

// index 0 builds the confirmation step, any other index builds its submit button.
class DeleteAccountConfirmStep(private val factory: DefaultTvDeleteAccountFormFactory, private val accountId: String, private val index: Int) : Function1<Any?, Unit> {
    override fun invoke(subBuilder: Any?) {
        when (index) {
            // The argument is cast by index, so index 0 must receive a FormStepBuilder and any
            // other index a FormButtonBuilder; anything else throws ClassCastException.
            0 -> (subBuilder as FormStepBuilder).apply {
                title = factory.resourceProvider.description
                items.add(TextBlockBuilder().apply {
                    // The conclusion text is formatted with the support-channel string as its
                    // argument.
                    label = (factory.resourceProvider as DefaultDeleteAccountResourceProvider).run { context.getString(R.string.account_deletion_step_conclusion_form, context.getString(R.string.account_deletion_support_channel)) }
                }.build())
                addItem(DeleteAccountConfirmStep(factory, accountId, 1))
            }

            else -> (subBuilder as FormButtonBuilder).apply {
                label = (factory.resourceProvider as DefaultDeleteAccountResourceProvider).run { context.getString(R.string.account_deletion_step_conclusion_validate_cta) }
                style = FormButtonStyle.PRIMARY
                action = SubmissionAction.DeleteAccount(NavigationAction.Quit, factory.resourceProvider.run { context.getString(R.string.account_deletion_completed_snackbar_message) }, subscriptionType = accountId)
                enabled = true
                // The callback passes accountId to the tagging plan's onError each time the form
                // invokes it.
                callback = { factory.accountDeletionTaggingPlan.onError(accountId) }
            }
        }
    }
}
