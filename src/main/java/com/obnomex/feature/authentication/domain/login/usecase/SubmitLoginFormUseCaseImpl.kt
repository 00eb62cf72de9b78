package com.obnomex.feature.authentication.domain.login.usecase

import analytics.account.AccountTracker
import form.domain.usecase.ListMapper as SubmitLoginFormUseCase
import io.reactivex.rxjava3.internal.functions.Functions as EmptyFunctions
import javax.inject.Inject
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer as CallableSource
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek as PeekSource
import io.reactivex.rxjava3.core.Maybe as ReactiveSource
import app.login.flow.EmailLoginSupplier

class SubmitLoginFormUseCaseImpl @Inject constructor(
    val loginUseCase: LoginUseCase,
    val taggingPlan: AccountTracker
) : SubmitLoginFormUseCase {

    companion object {
        const val defaultValue = 0
    }

    override fun map(actions: List<*>): ReactiveSource<*> {
        // The login is EmailLoginSupplier (these fields, this use case); the supplier runs
        // on each subscription, not while map builds the source.
        @Suppress("UNCHECKED_CAST")
        val loginSource = CallableSource(EmailLoginSupplier(actions, this) as Supplier<MaybeSource<Any>>)
        // A null error message is tagged as the string "0" from defaultValue.
        val onError = Consumer { error: Throwable ->
            taggingPlan.trackErrorCode(error.message ?: defaultValue.toString())
        }
        val emptyConsumer = EmptyFunctions.emptyConsumer<Any>()
        val emptyAction = EmptyFunctions.EMPTY_ACTION
        // Only the error callback does work; every other callback is a no-op
        return PeekSource(loginSource, emptyConsumer, emptyConsumer, onError, emptyAction, emptyAction, emptyAction)
    }
}
