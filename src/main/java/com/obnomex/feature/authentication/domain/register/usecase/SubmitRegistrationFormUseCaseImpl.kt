package com.obnomex.feature.authentication.domain.register.usecase

import analytics.account.AccountTracker
import com.obnomex.feature.form.domain.usecase.SubmitLoginFormUseCase
import com.obnomex.feature.form.domain.usecase.SubmitRegistrationFormUseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SubmitRegistrationFormUseCaseImpl @Inject constructor(
    val registerUseCase: RegisterUseCase,
    val loginUseCase: SubmitLoginFormUseCase,
    val taggingPlan: AccountTracker

) : SubmitRegistrationFormUseCase {

    override fun submit(fields: ArrayList<*>): Completable {
        // defer runs the save on each subscription, not when submit is called.
        return Completable.defer {
            registerUseCase.saveFieldsUseCase(fields)
        }
            .doOnComplete {
                taggingPlan.trackAccountCreationSuccess()
            }
    }
}
