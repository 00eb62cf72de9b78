package com.obnomex.plugin.yospace

import com.obnomex.component.layout.domain.core.model.player.Asset
import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase
import javax.inject.Inject

class YospaceIsDaiAssetUseCase @Inject constructor() : IsDaiAssetUseCase {
    override fun invoke(asset: Asset): Boolean {
        // The match ignores case, so "YOSPACE" counts. A null referenceId means the asset is not
        // DAI.
        return asset.referenceId?.equals("yospace", ignoreCase = true) ?: false
    }
}
