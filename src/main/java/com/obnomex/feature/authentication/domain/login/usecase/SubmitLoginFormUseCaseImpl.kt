package com.obnomex.feature.authentication.domain.login.usecase

import analytics.account.AccountTracker
import form.domain.usecase.ListMapper as SubmitLoginFormUseCase
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import io.reactivex.rxjava3.core.Maybe
import app.login.flow.EmailLoginSupplier

class SubmitLoginFormUseCaseImpl @Inject constructor(
    val loginUseCase: LoginUseCase,
    val taggingPlan: AccountTracker
) : SubmitLoginFormUseCase {

    companion object {
        const val defaultValue = 0
    }

    override fun map(actions: List<*>): Maybe<*> {
        // The login is EmailLoginSupplier (these fields, this use case); the supplier runs
        // on each subscription, not while map builds the source.
        @Suppress("UNCHECKED_CAST")
        val loginSource = MaybeDefer(EmailLoginSupplier(actions, this) as Supplier<MaybeSource<Any>>)
        // A null error message is tagged as the string "0" from defaultValue.
        val onError = Consumer { error: Throwable ->
            taggingPlan.trackErrorCode(error.message ?: defaultValue.toString())
        }
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        // Only the error callback does work; every other callback is a no-op
        return MaybePeek(loginSource, emptyConsumer, emptyConsumer, onError, emptyAction, emptyAction, emptyAction)
    }
}
