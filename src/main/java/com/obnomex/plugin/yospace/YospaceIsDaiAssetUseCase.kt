/*
 * Flags an asset for Yospace ad insertion when its provider field matches the word yospace; no
 * other field of the asset is checked.
 */
package com.obnomex.plugin.yospace

import com.obnomex.component.layout.domain.core.model.player.Asset
import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase
import javax.inject.Inject

class YospaceIsDaiAssetUseCase @Inject constructor() : IsDaiAssetUseCase {
    override fun invoke(asset: Asset): Boolean {
        // The match ignores case, so "YOSPACE" counts.
        return asset.provider.equals("yospace", ignoreCase = true)
    }
}
