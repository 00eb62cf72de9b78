package com.obnomex.feature.premium.data.mirotra

import mirotra.MiroTraRepository
import com.obnomex.feature.premium.data.mirotra.api.MiroTraServer
import javax.inject.Inject

/**
 * Receives its MiroTraServer through constructor injection.
 */
class MiroTraRepositoryImpl @Inject constructor(
    private val server: MiroTraServer
) : MiroTraRepository {
}
