package com.obnomex.feature.player.domain.mediaplayer.usecase

import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase
import com.obnomex.feature.player.domain.queue.item.AudioQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.domain.config.PlayerConfig
import layout2.BagListener
import javax.inject.Inject

@SuppressWarnings("LongParameterList")
class AddAudioQueueItemUseCase @Inject constructor(
    private val playerConfig: PlayerConfig,
    private val audioQueueItemFactory: AudioQueueItem.Factory,
    @ReplaySessionManager private val replaySessionManager: BagListener,
    private val createPlayerAnalyticsAdapterUseCase: CreatePlayerAnalyticsAdapterUseCase,
    private val createMediaContentUseCase: CreateMediaContentUseCase,
)
