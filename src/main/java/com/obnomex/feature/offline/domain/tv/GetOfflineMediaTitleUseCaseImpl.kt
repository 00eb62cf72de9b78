package com.obnomex.feature.offline.domain.tv

import offlineusecase.GetOfflineMediaTitleUseCase
import javax.inject.Inject

/**
 * Declares no members of its own and needs no dependencies.
 */
class GetOfflineMediaTitleUseCaseImpl @Inject constructor() : GetOfflineMediaTitleUseCase {
}
