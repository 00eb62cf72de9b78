package com.obnomex.feature.profile.domain.updateavatar

/**
 * Receives the avatar that the user picked.
 */
interface UpdateAvatarConsumer
