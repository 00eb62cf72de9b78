/*
 * Holds a GetServiceCodeFromCodeUrlUseCase, received through the injected constructor and exposed
 * as a public property for callers.
 */
package com.obnomex.component.deeplink.domain.service

import com.obnomex.component.deeplink.domain.service.usecase.GetServiceCodeFromCodeUrlUseCase
import javax.inject.Inject

class ServiceCodeUrlTransformerFactory @Inject constructor(
    val getServiceCodeFromCodeUrl: GetServiceCodeFromCodeUrlUseCase
)
