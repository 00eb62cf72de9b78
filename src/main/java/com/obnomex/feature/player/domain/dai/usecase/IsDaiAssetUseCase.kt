package com.obnomex.feature.player.domain.dai.usecase

import com.obnomex.component.layout.domain.core.model.player.Asset

/**
 * Tells whether an asset is played through dynamic ad insertion. Without a DAI plugin none is.
 */
interface IsDaiAssetUseCase {
    operator fun invoke(asset: Asset): Boolean = false
}
