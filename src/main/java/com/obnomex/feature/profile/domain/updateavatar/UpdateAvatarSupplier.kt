package com.obnomex.feature.profile.domain.updateavatar

/**
 * Gives the avatar that the user picked.
 */
interface UpdateAvatarSupplier
