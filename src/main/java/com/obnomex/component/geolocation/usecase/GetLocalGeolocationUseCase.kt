/*
 * Holds a GetLocalJwtUseCase injected through its constructor and defines no behavior of its own.
 */
package com.obnomex.component.geolocation.usecase

import com.obnomex.component.jwt.domain.usecase.GetLocalJwtUseCase
import javax.inject.Inject

class GetLocalGeolocationUseCase @Inject constructor(
    private val getLocalJwt: GetLocalJwtUseCase,
)
