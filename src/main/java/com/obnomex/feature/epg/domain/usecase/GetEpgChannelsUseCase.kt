/*
 * Injectable class whose constructor takes a GetEpgBlockUseCase but does not keep it.
 */
package com.obnomex.feature.epg.domain.usecase

import javax.inject.Inject

class GetEpgChannelsUseCase @Inject internal constructor(
    getEpgBlock: GetEpgBlockUseCase)
