/*
 * Implements GetOSVersionCodeUseCase with no dependencies and no body.
 */
package com.obnomex.feature.updater.domain.usecase

import app.updater2.GetOSVersionCodeUseCase
import javax.inject.Inject

class DefaultGetOSVersionCodeUseCase @Inject constructor(

) : GetOSVersionCodeUseCase
