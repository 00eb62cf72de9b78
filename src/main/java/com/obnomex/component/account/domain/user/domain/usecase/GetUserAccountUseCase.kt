/*
 * A use case built from a UserAccountRepository constructor parameter.
 */
package com.obnomex.component.account.domain.user.domain.usecase

import javax.inject.Inject
import user.UserAccountRepository

class GetUserAccountUseCase @Inject constructor(
    userAccountRepository: UserAccountRepository
)
