/*
 * Repository implementation with an empty body. The use cases cast to it to reach
 * parentalControlServer directly.
 */
package com.obnomex.feature.parentalcontrol.data.repository

import com.obnomex.feature.parentalcontrol.data.api.ParentalControlServer
import repository.ParentalControlRepository
import javax.inject.Inject

class ParentalControlRepositoryImpl @Inject constructor(
    val parentalControlServer: ParentalControlServer
) : ParentalControlRepository {}
