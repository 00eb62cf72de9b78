/*
 * Declares an open, injectable implementation of IsDaiAssetUseCase with no body, so subclasses may
 * extend it.
 */
package com.obnomex.feature.player.domain.dai.usecase

import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase

import javax.inject.Inject

open class DefaultIsDaiAssetUseCase @Inject constructor() : IsDaiAssetUseCase
