/*
 * Fills a FormStepBuilder with the shared title from resourceProvider.description and one text
 * block whose label depends on index. The provider is cast to DefaultDeleteAccountResourceProvider
 * to reach its context, so any other provider implementation throws ClassCastException.
 */
package deleteaccount.form

import com.obnomex.feature.accountmanagement.R
import com.obnomex.feature.accountmanagement.data.deleteaccount.DefaultDeleteAccountResourceProvider
import com.obnomex.feature.accountmanagement.data.tv.DefaultTvDeleteAccountFormFactory
import form3.FormStepBuilder
import form3.TextBlockBuilder

// Builds one of the text-only steps of the TV delete-account form; index selects which one.
class DeleteAccountStep(private val factory: DefaultTvDeleteAccountFormFactory, private val index: Int) : Function1<FormStepBuilder, Unit> {
    override fun invoke(step: FormStepBuilder) {
        // Indexes 0 and 1 pick the sub-title and warning texts; any other value, such as 2 or -1,
        // falls through to the alert text.
        when (index) {
            0 -> step.apply {
                title = factory.resourceProvider.description
                items.add(TextBlockBuilder().apply {
                    // The sub-title, like the warning below, is formatted with the support-channel
                    // string as its argument.
                    label = (factory.resourceProvider as DefaultDeleteAccountResourceProvider).run { context.getString(R.string.account_deletion_step_reason_sub_title, context.getString(R.string.account_deletion_support_channel)) }
                }.build())
            }

            1 -> step.apply {
                title = factory.resourceProvider.description
                items.add(TextBlockBuilder().apply {
                    label = (factory.resourceProvider as DefaultDeleteAccountResourceProvider).run { context.getString(R.string.account_deletion_step_reason_warning, context.getString(R.string.account_deletion_support_channel)) }
                }.build())
            }

            else -> step.apply {
                title = factory.resourceProvider.description
                items.add(TextBlockBuilder().apply {
                    // Unlike the other two texts, the alert text takes no format argument.
                    label = (factory.resourceProvider as DefaultDeleteAccountResourceProvider).run { context.getString(R.string.account_deletion_step_reason_alert) }
                }.build())
            }
        }
    }
}
