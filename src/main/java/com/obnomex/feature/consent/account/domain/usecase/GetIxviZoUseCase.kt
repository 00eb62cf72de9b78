package com.obnomex.feature.consent.account.domain.usecase

import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

/**
 * Use to get account consent.
 * @property ixviZoRepository The repository providing access to account consent.
 * @property userSupplier The supplier of the current user.
 * @constructor Creates an instance of [GetIxviZoUseCase].
 */
class GetIxviZoUseCase @Inject constructor(
    val ixviZoRepository: IxviZoRepository,
    val userSupplier: UserSupplier
)
