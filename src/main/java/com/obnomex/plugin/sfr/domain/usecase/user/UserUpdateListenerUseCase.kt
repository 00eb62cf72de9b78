package com.obnomex.plugin.sfr.domain.usecase.user

/**
 * Listens to the updates of the partner user.
 */
interface UserUpdateListenerUseCase
