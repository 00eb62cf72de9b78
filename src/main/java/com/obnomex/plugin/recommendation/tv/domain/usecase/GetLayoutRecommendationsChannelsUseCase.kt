package com.obnomex.plugin.recommendation.tv.domain.usecase

import com.obnomex.component.config.domain.Config

import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase

import com.obnomex.utils.coroutines.DispatcherProvider

import recommendation.tv.RecommendationMarker

import javax.inject.Inject

/**
 * All five collaborators come from the injection scope; none are built here. The class implements
 * RecommendationMarker.
 */
class GetLayoutRecommendationsChannelsUseCase @Inject constructor(
    private val config: Config,
    private val convertBlockToChannel: ConvertBlockToChannelUseCase,
    private val convertItemToPreviewProgram: ConvertItemToPreviewProgramUseCase,
    private val getLayoutUseCase: GetLayoutUseCase,
    private val dispatcher: DispatcherProvider,
) : RecommendationMarker {

    /**
     * An empty companion still lets companion extensions be declared against this class.
     */
    companion object
}
