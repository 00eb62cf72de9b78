/*
 * Bundles a fields saver, an error mapper, an account mapper and an EmailLoginRepository as public
 * properties; it has no methods and an empty companion object.
 */
package com.obnomex.feature.authentication.domain.login.usecase

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
import javax.inject.Inject
import login.EmailLoginRepository
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper

class LoginUseCase @Inject constructor(
    val saveFieldsUseCase: SaveFieldsUseCase,
    val throwableMapper: ThrowableMapper,
    val accountMapper: AccountMapper,
    val repository: EmailLoginRepository
) {

    companion object
}
