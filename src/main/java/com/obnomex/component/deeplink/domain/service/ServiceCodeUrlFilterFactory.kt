/*
 * Holds a DoesServiceExistUseCase, received through the injected constructor and exposed as a
 * public property.
 */
package com.obnomex.component.deeplink.domain.service

import com.obnomex.component.deeplink.domain.service.usecase.DoesServiceExistUseCase
import javax.inject.Inject

class ServiceCodeUrlFilterFactory @Inject constructor(
    val doesServiceExist: DoesServiceExistUseCase
)
