package com.obnomex.feature.authentication.domain.login.usecase

import analytics.account.AccountTracker
import form.domain.usecase.ListMapper as SubmitLoginFormUseCase
import functions.EmptyFunctions
import javax.inject.Inject
import operators.CallableSource
import operators.PeekSource
import reactive.ReactiveSource

class SubmitLoginFormUseCaseImpl @Inject constructor(
    val loginUseCase: LoginUseCase,
    val taggingPlan: AccountTracker
) : SubmitLoginFormUseCase {

    companion object {
        const val defaultValue = 0
    }

    override fun invoke(actions: List<*>): ReactiveSource {
        // saveFieldsUseCase is called inside a lambda, so it does not run while invoke builds the
        // source.
        val loginSource = CallableSource { loginUseCase.saveFieldsUseCase(actions) }
        // A null error message is tagged as the string "0" from defaultValue.
        val onError = { error: Throwable ->
            taggingPlan.error(mapOf("message" to (error.message ?: defaultValue.toString())))
        }
        val emptyConsumer = EmptyFunctions.emptyConsumer
        val emptyAction = EmptyFunctions.emptyAction
        // Only the error callback does work; every other callback is a no-op
        return PeekSource(loginSource, emptyConsumer, emptyConsumer, onError, emptyAction, emptyAction, emptyAction)
    }
}
