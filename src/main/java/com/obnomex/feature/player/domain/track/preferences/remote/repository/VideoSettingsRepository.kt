package com.obnomex.feature.player.domain.track.preferences.remote.repository

/**
 * The track preferences kept on the server for the user (the video settings).
 */
interface VideoSettingsRepository
