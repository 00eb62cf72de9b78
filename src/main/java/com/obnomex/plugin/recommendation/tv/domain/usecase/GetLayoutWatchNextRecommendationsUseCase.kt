package com.obnomex.plugin.recommendation.tv.domain.usecase

import androidx.tvprovider.media.tv.WatchNextProgram
import app.core2.getOrThrow
import app.playback3.PlaybackEnded
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.watchNext
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.watchnext.domain.usecase.toWatchNextProgram
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import recommendation.tv.GetWatchNextRecommendationsUseCase

import javax.inject.Inject

/**
 * The watch-next programs of the home-screen watch-next layout, as the channels use case reads the
 * channels layout once the config has loaded: every item of its layout blocks that carries
 * watch-next data, as a "next" entry; an item whose target gives no deep link is left out.
 */
class GetLayoutWatchNextRecommendationsUseCase @Inject constructor(
    private val config: Config,
    private val getLayoutUseCase: GetLayoutUseCase,
    private val deepLinkCreator: DeepLinkCreator,
) : GetWatchNextRecommendationsUseCase {

    override fun invoke(): Single<List<WatchNextProgram>> = rxSingle {
        (config as ConfigImpl).observeConfigState().await()
        val layout = getLayoutUseCase(
            section = "main",
            type = "frontspace",
            id = "homescreenwatchnext",
            version = 10,
        ).getOrThrow()
        layout.blocks
            .filterIsInstance<Block.LayoutBlock>()
            .flatMap { block -> block.content.items.filterNotNull() }
            .mapNotNull { item -> item.watchNext?.toWatchNextProgram(deepLinkCreator, PlaybackEnded) }
    }
}
