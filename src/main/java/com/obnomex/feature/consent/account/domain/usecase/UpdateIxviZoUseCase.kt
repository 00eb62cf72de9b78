package com.obnomex.feature.consent.account.domain.usecase

import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

/**
 * Use case for updating a user's account consent.
 */
class UpdateIxviZoUseCase @Inject internal constructor(
    ixviZoRepository: IxviZoRepository,
    userSupplier: UserSupplier
)
