/*
 * Submits the registration form through SubmitRegistrationFormUseCaseImpl. Once that yields a
 * value, it runs logoutIfNeeded and then emits the same value unchanged.
 */
package com.obnomex.shared.tv.feature.register.usecase

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import com.obnomex.feature.authentication.domain.register.usecase.SubmitRegistrationFormUseCaseImpl
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutPairedUserUseCase
import form.domain.usecase.FieldListMapper
import io.reactivex.rxjava3.core.Maybe
import java.util.ArrayList
import javax.inject.Inject

class TvSubmitRegistrationFormUseCase @Inject constructor(
    val submitRegisterFormUseCaseImpl: SubmitRegistrationFormUseCaseImpl,
    val logoutPairedUserUseCase: LogoutPairedUserUseCase,
) : FieldListMapper {

    override fun map(list: ArrayList<*>): Maybe<*> {
        @Suppress("UNCHECKED_CAST")
        return MaybeFlatten(submitRegisterFormUseCaseImpl.map(list) as Maybe<Any>) {
            // If the submit Maybe completes empty, this lambda never runs, so no logout happens.
            // An error from the logout step becomes the result's error.
            logoutPairedUserUseCase.logoutIfNeeded().andThen(Maybe.just(it))
        }
    }
}
