/*
 * Maps an Account to the domain model by wrapping it in a new GigyaUser; nothing else is copied or
 * converted.
 */
package com.obnomex.plugin.gigya.common

import account.Account
import javax.inject.Inject
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import account.gender.GigyaUser

/**
 * Map a [Account] to [GigyaUser]
 */
class GigyaAccountMapper @Inject constructor() : AccountMapper {
    override fun toAccountModel(account: Account): GigyaUser = GigyaUser(account)
}
