package com.obnomex.plugin.recommendation.tv.domain.usecase

import com.obnomex.component.config.domain.Config

import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase

import com.obnomex.utils.coroutines.DispatcherProvider

import recommendation.tv.TvChannelsContinuation

import javax.inject.Inject

/**
 * All five collaborators come from the injection scope; none are built here. The channels are
 * built by TvChannelsContinuation from the home-screen channels layout.
 */
class GetLayoutRecommendationsChannelsUseCase @Inject constructor(
    internal val config: Config,
    internal val convertBlockToChannel: ConvertBlockToChannelUseCase,
    internal val convertItemToPreviewProgram: ConvertItemToPreviewProgramUseCase,
    internal val getLayoutUseCase: GetLayoutUseCase,
    private val dispatcher: DispatcherProvider,
) : GetRecommendationsChannelsUseCase {

    override suspend fun invoke() = TvChannelsContinuation(this)()

    /**
     * An empty companion still lets companion extensions be declared against this class.
     */
    companion object
}
