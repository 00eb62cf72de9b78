package com.obnomex.feature.offline.domain.tv

import offlineusecase.GetOfflineMediaTitleUseCase
import javax.inject.Inject

/**
 * The TV keeps no media for offline playback (its download manager is a stub), so there is no
 * title to give. It needs no dependencies.
 */
class GetOfflineMediaTitleUseCaseImpl @Inject constructor() : GetOfflineMediaTitleUseCase {
    override fun invoke(entityId: String): String? = null
}
