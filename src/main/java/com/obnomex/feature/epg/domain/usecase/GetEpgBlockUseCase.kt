/*
 * Injectable class whose constructor takes an EpgPresenterFactory without storing it.
 */
package com.obnomex.feature.epg.domain.usecase

import app.epg.EpgPresenterFactory

import javax.inject.Inject

class GetEpgBlockUseCase @Inject internal constructor(repository: EpgPresenterFactory)
