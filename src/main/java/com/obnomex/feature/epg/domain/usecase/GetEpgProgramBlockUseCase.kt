package com.obnomex.feature.epg.domain.usecase

import app.core2.Result
import app.core2.map
import app.epg.EpgPresenterFactory
import epg.EpgProgramBlock

import javax.inject.Inject

/**
 * Unlike GetEpgBlockUseCase, the repository is kept as a public property.
 */
class GetEpgProgramBlockUseCase @Inject internal constructor(
    val repository: EpgPresenterFactory
) {

    /**
     * Fetches the program block [id] of [sectionCode]; a success holds an EpgProgramBlock.
     */
    suspend operator fun invoke(sectionCode: String, id: String): Result<EpgProgramBlock> =
        repository.create(id, sectionCode).map { it as EpgProgramBlock }
}
