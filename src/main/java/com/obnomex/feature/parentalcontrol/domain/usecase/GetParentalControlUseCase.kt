/*
 * Holds the parental control repository and the session state as public properties, so other use
 * cases can read them directly.
 */
package com.obnomex.feature.parentalcontrol.domain.usecase

import app.user.state.UserSessionState
import repository.ParentalControlRepository
import javax.inject.Inject

class GetParentalControlUseCase  @Inject constructor(
    val parentalControlRepository: ParentalControlRepository,
    val userSupplier: UserSessionState,
)
