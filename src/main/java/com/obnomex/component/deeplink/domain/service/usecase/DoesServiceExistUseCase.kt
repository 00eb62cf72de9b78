/*
 * Holds a ServiceConfigRepository, supplied through the injected constructor and exposed as a
 * public property.
 */
package com.obnomex.component.deeplink.domain.service.usecase

import com.obnomex.component.deeplink.domain.service.ServiceConfigRepository
import javax.inject.Inject

class DoesServiceExistUseCase @Inject constructor(
    val repository: ServiceConfigRepository
)
