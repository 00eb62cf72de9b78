/*
 * Exposes the injected TimeRepository, which FillLayoutMediaPlayerItemQueueUseCase reads for live
 * item lookup.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.component.time.api.TimeRepository
import javax.inject.Inject

class GetMediaItemUseCase @Inject constructor(val timeRepository: TimeRepository)
