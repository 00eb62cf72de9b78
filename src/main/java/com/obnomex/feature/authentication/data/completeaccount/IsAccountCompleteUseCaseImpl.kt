/*
 * Decides whether the current user's account counts as complete. With no user it answers true;
 * otherwise it builds the complete-account form and maps it through FormEmptyCheck.
 */
package com.obnomex.feature.authentication.data.completeaccount

import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import form6.FormEmptyCheck
import form.FormApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.user.state.UserSessionState

class IsAccountCompleteUseCaseImpl @Inject constructor(
    private val userSupplier: UserSessionState,
    private val completeAccountFormRepository: FormApi,
) : IsAccountCompleteUseCase {

    override fun invoke(): Single<Boolean> {
        return if (userSupplier.user == null) {
            Single.just(true)
        } else {
            (completeAccountFormRepository as CompleteAccountFormRepositoryImpl)
                .buildCompleteAccountForm()
                .map(FormEmptyCheck)
                .onErrorReturn { true }
        }
    }
}
