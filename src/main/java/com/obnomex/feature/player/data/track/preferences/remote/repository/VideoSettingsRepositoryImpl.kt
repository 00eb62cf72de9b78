package com.obnomex.feature.player.data.track.preferences.remote.repository

import com.obnomex.feature.player.data.track.preferences.remote.api.VideoSettingsServer
import com.obnomex.feature.player.domain.track.preferences.remote.repository.VideoSettingsRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * dispatcher is a plain constructor parameter, not a property, so it is available only during
 * construction.
 */
class VideoSettingsRepositoryImpl @Inject constructor(
    val server: VideoSettingsServer,
    dispatcher: DispatcherProvider,
) : VideoSettingsRepository
