package com.obnomex.feature.accountmanagement.data.tv

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import deleteaccount.form.DeleteAccountSubscriptionObserver
import form.FormRepository
import form4.Form
import io.reactivex.rxjava3.core.Single
import com.obnomex.component.account.domain.user.domain.usecase.GetUserAccountSubscriptionTypeUseCase
import com.obnomex.feature.accountmanagement.domain.analytics.AccountDeletionTaggingPlan
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

/**
 * getForm ignores param, so null or any value gives the same deferred form result, built around this
 * repository.
 */
class TvDeleteAccountFormRepository @Inject constructor(
    private val deleteAccountFormFactory: TvDeleteAccountFormFactory,
    private val getSubscriptionTypeUseCase: GetUserAccountSubscriptionTypeUseCase,
    val taggingPlan: AccountDeletionTaggingPlan,
    private val userSupplier: UserSupplier
) : FormRepository {

    // The form is only built once the deferred result is requested: the user's subscription type
    // is read (and reported), then the form is built for it.
    override fun getForm(param: Any?): Single<*> = SingleDefer<Form> {
        getSubscriptionTypeUseCase()
            .doOnSuccess(DeleteAccountSubscriptionObserver(this, 0))
            .doOnError(DeleteAccountSubscriptionObserver(this, 1))
            .map { deleteAccountFormFactory.create(it.subscription) }
    }
}
