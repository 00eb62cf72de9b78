package com.obnomex.feature.accountmanagement.data.tv

import deleteaccount.DeleteAccountResourceProvider
import com.obnomex.feature.accountmanagement.domain.analytics.AccountDeletionTaggingPlan
import javax.inject.Inject
import com.obnomex.component.account.domain.user.data.model.SubscriptionType
import deleteaccount.form.DeleteAccountConfirmStep
import deleteaccount.form.DeleteAccountStep
import form3.FormBuilder
import form3.FormStepBuilder
import form4.Form

/**
 * Implements TvDeleteAccountFormFactory and keeps both injected dependencies for the lifetime of
 * the instance.
 */
class DefaultTvDeleteAccountFormFactory @Inject constructor(
    val resourceProvider: DeleteAccountResourceProvider,
    val accountDeletionTaggingPlan: AccountDeletionTaggingPlan
) : TvDeleteAccountFormFactory {

    /**
     * One step. A deletable account gets the reason and the warning (each naming the support channel), then the
     * conclusion with its validate button, which deletes the account under its subscription type; an account that
     * cannot be deleted gets the alert alone, with no button.
     */
    override fun create(subscriptionType: SubscriptionType): Form = FormBuilder().apply {
        addStep { step: FormStepBuilder ->
            if (subscriptionType.deletable) {
                DeleteAccountStep(this@DefaultTvDeleteAccountFormFactory, 0).invoke(step)
                DeleteAccountStep(this@DefaultTvDeleteAccountFormFactory, 1).invoke(step)
                DeleteAccountConfirmStep(this@DefaultTvDeleteAccountFormFactory, subscriptionType.type, 0).invoke(step)
            } else {
                DeleteAccountStep(this@DefaultTvDeleteAccountFormFactory, 2).invoke(step)
            }
        }
    }.build()
}
