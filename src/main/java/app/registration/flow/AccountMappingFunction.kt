/*
 * RxJava Function that turns a registered Account into a successful AccountCreationResult.
 */
package app.registration.flow

import account.Account
import app.account2.AccountCreationResult
import form.domain.usecase.FormSubmitState

import com.obnomex.feature.authentication.domain.register.usecase.RegisterUseCase

import io.reactivex.rxjava3.functions.Function

internal class AccountMappingFunction(useCase: RegisterUseCase) : Function<Account, AccountCreationResult> {
    override fun apply(account: Account): AccountCreationResult {
        // The account model comes from the register use case's accountMapper, and it is paired
        // with a fresh FormSubmitState.Success.
        return AccountCreationResult.Success(
            useCase.accountMapper.toAccountModel(account),
            FormSubmitState.Success()
        )
    }

    private val useCase: RegisterUseCase

    init {
        this.useCase = useCase
    }
}
