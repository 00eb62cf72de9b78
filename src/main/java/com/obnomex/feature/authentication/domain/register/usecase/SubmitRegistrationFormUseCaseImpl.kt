package com.obnomex.feature.authentication.domain.register.usecase

import account.UserState
import analytics.account.AccountTracker
import app.user.state.UserSessionState
import fields.emailInputFields
import fields.passwordInputFields
import form.domain.usecase.ListMapper as SubmitLoginFormUseCase
import form.domain.usecase.FieldListMapper
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxCompletable

class SubmitRegistrationFormUseCaseImpl @Inject constructor(
    val registerUseCase: RegisterUseCase,
    val loginUseCase: SubmitLoginFormUseCase,
    val taggingPlan: AccountTracker,
    val userSessionState: UserSessionState,

) : FieldListMapper {

    override fun map(fields: ArrayList<*>): Maybe<*> {
        // defer runs the save on each subscription, not when submit is called.
        // The account is registered (and signed in) with the form's e-mail and password first; the fields are saved
        // to its profile once it exists and the app's session (which the fields' repositories read, and which follows
        // the sign-in service from another thread) holds its user; the form then gets its success state.
        return Completable.defer {
            registerUseCase.registerRepository.register(
                fields.emailInputFields().firstOrNull()?.value.orEmpty(),
                fields.passwordInputFields().firstOrNull()?.value.orEmpty(),
                fields,
            ).andThen(rxCompletable { userSessionState.getStateFlow().first { it !is UserState.Anonymous } })
                .andThen(Completable.defer { registerUseCase.saveFieldsUseCase.saveFields("Registration", fields) })
        }
            .doOnComplete {
                taggingPlan.trackSignUpSuccess()
            }.toSingleDefault(FormSubmitState.Success()).toMaybe()
    }
}
