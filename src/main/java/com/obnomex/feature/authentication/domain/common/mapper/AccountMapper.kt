package com.obnomex.feature.authentication.domain.common.mapper

import account.Account
import com.obnomex.utils.user.model.User

/**
 * Maps the signed-in account to the app's user model.
 */
interface AccountMapper {
    fun toAccountModel(account: Account): User
}
