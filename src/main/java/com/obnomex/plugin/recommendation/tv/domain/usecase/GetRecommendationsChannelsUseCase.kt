package com.obnomex.plugin.recommendation.tv.domain.usecase

import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import recommendation.tv.RecommendationMarker

/**
 * One recommendation channel with its preview programs, in display order.
 */
typealias RecommendationRepoChannel = Pair<Channel, List<PreviewProgram>>

/**
 * Fetches the recommendation channels to mirror into the TV provider. RecommendationMarker is its
 * member-less decompiled form.
 */
interface GetRecommendationsChannelsUseCase : RecommendationMarker {
    suspend operator fun invoke(): List<RecommendationRepoChannel>
}
