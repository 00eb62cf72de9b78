package com.obnomex.feature.accountmanagement.data.tv

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import app.form.FormSupplier
import form.FormRepository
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

    // The form is only built once the deferred result is requested
    override fun getForm(param: Any?): Single<*> = SingleDefer(FormSupplier(this, 1))
}
