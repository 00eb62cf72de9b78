package com.obnomex.feature.epg.domain.usecase

import app.epg.EpgPresenterFactory

import javax.inject.Inject

/**
 * Unlike GetEpgBlockUseCase, the repository is kept as a public property.
 */
class GetEpgProgramBlockUseCase @Inject internal constructor(
    val repository: EpgPresenterFactory
)
