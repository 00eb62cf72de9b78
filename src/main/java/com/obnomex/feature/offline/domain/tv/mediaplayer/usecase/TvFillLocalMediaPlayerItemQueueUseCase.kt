/*
 * TV binding of FillLocalMediaPlayerItemQueueUseCase. The class has no body, so all its members
 * come from the interface's defaults.
 */
package com.obnomex.feature.offline.domain.tv.mediaplayer.usecase

import com.obnomex.feature.player.domain.queue.item.ErrorQueueItem
import javax.inject.Inject
import localqueue.FillLocalMediaPlayerItemQueueUseCase

class TvFillLocalMediaPlayerItemQueueUseCase @Inject constructor(
    errorQueueItemFactory: ErrorQueueItem.Factory
) : FillLocalMediaPlayerItemQueueUseCase
