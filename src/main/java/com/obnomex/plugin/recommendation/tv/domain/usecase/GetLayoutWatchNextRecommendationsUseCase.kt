package com.obnomex.plugin.recommendation.tv.domain.usecase

import recommendation.tv.GetWatchNextRecommendationsUseCase

import javax.inject.Inject

/**
 * Takes no dependencies, so its factory needs no scope lookups.
 */
class GetLayoutWatchNextRecommendationsUseCase @Inject constructor() : GetWatchNextRecommendationsUseCase
