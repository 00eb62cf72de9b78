package com.obnomex.shared.tv.feature.login.usecase

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import authinfo.AuthenticationInformationRepository
import com.obnomex.feature.authentication.domain.login.usecase.SubmitLoginFormUseCaseImpl
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutPairedUserUseCase
import form.domain.usecase.ListMapper
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class TvSubmitLoginFormUseCase @Inject constructor(
    val submitLoginFormUseCase: SubmitLoginFormUseCaseImpl,
    val logoutPairedUserUseCase: LogoutPairedUserUseCase,
    authenticationInformationRepository: AuthenticationInformationRepository,
) : ListMapper {

    /**
     * Runs logoutIfNeeded inside the lambda given to MaybeFlatten and hands back the value it received, so
     * the result from submitLoginFormUseCase.map passes through unchanged.
     */
    override fun map(list: List<*>): Maybe<*> {
        @Suppress("UNCHECKED_CAST")
        return MaybeFlatten(submitLoginFormUseCase.map(list) as Maybe<Any>) {
            logoutPairedUserUseCase.logoutIfNeeded().andThen(Maybe.just(it))
        }
    }
}
