/*
 * Declares an injectable class with no constructor parameters, fields or methods.
 */
package com.obnomex.feature.consent.device.domain.usecase

import javax.inject.Inject

class HandleDeviceConsentAcceptUseCase @Inject constructor()
