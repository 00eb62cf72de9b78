package recommendation.tv

import Xu.j
import android.os.Build
import app.core2.getOrThrow
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.getDescription
import com.obnomex.component.layout.domain.core.model.getImage
import com.obnomex.component.layout.domain.core.model.getLink
import com.obnomex.component.layout.domain.core.model.getThumbnail
import com.obnomex.component.layout.domain.core.model.getTitle
import com.obnomex.component.layout.domain.core.model.getWatchNext
import com.obnomex.plugin.recommendation.tv.domain.usecase.GetLayoutRecommendationsChannelsUseCase
import o4.d_2
import o4.e_2
import o4.f_2
import o4.g_2
import o4.h_2
import app.deeplink3.addPosterArt
import app.deeplink3.toDeepLink

class TvChannelsContinuation(
    private val channelsUseCase: GetLayoutRecommendationsChannelsUseCase
) {
    /**
     * Returns one entry per layout block, pairing channel values with its programs. Blocks that
     * yield no program are filtered out, so the list may be empty.
     */
    suspend operator fun invoke(): List<Pair<f_2, List<d_2>>> {
        // getOrThrow makes a failed layout fetch throw out of invoke, so no channel is returned at
        // all.
        val channels = (channelsUseCase.config as ConfigImpl).observeConfigState().j()
            .run {
                val layout = channelsUseCase.getLayoutUseCase.execute(
                    position = "main",
                    subPosition = "frontspace",
                    layoutName = "homescreenchannels",
                    layoutSubType = 10,
                ).getOrThrow()

                // Only layout blocks with a non-null item list become channels.
                layout
                    .blocks
                    .mapNotNull { block ->
                        val isOfLayoutBlock = block is Block.LayoutBlock
                        val layoutItems = (block as? Block.LayoutBlock)?.content?.items?.toList()
                        if (isOfLayoutBlock && layoutItems != null) block to layoutItems else null
                    }.map { (block, items) ->

                        val programs = items.mapNotNull { item ->
                            with(channelsUseCase.convertItemToPreviewProgram) {
                                // Items with watch-next data are built from it. Other items fall
                                // back to the thumbnail, then the image, and are skipped when
                                // neither exists.
                                if (item.getWatchNext() != null) {
                                    // An item whose target gives no deep link produces no program.
                                    item.getWatchNext()?.let { watchNext ->
                                        val intentUri =
                                            watchNext.target.toDeepLink(deepLinkCreator)
                                                ?: return@let null
                                        // videoId wins over programId, so internal_provider_id
                                        // holds a video id for episodes and movies and a program
                                        // id for series.
                                        val programId = watchNext.videoId ?: watchNext.programId
                                        val title = watchNext.title
                                        val episodeNumber = watchNext.episodeNumber
                                        val seasonNumber = watchNext.seasonNumber

                                        // The builder's content values are filled in directly
                                        val programBuilder = g_2()
                                        programBuilder.a.put("internal_provider_id", programId)
                                        programBuilder.b(intentUri)
                                        programBuilder.a.put("short_description", watchNext.description)
                                        programBuilder.addPosterArt(watchNext.image)

                                        // An episode needs videoId, episodeNumber and seasonNumber
                                        // together. A videoId alone is treated as a movie, and no
                                        // videoId as a series.
                                        if (watchNext.videoId != null && episodeNumber != null && seasonNumber != null) {
                                            // TV episode
                                            programBuilder.c(3)
                                            // The secondary title is preferred here, while the
                                            // watch-next title is kept as episode_title.
                                            programBuilder.a(watchNext.secondaryTitle ?: title)
                                            programBuilder.a.put("episode_title", title)
                                            // The display-number columns exist only from API 24.
                                            // Earlier releases get the integer episode_number and
                                            // season_number columns.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                programBuilder.a.put("episode_display_number", episodeNumber.toString())
                                                programBuilder.a.put("season_display_number", seasonNumber.toString())
                                            } else {
                                                programBuilder.a.put("episode_number", episodeNumber)
                                                programBuilder.a.put("season_number", seasonNumber)
                                            }
                                        } else {
                                            if (watchNext.videoId != null) {
                                                // Movie
                                                programBuilder.c(0)
                                                programBuilder.a(title)
                                            } else {
                                                // TV series
                                                programBuilder.c(1)
                                                programBuilder.a(title)
                                            }
                                        }

                                        h_2().also {
                                            it.a = programBuilder.a
                                        }
                                    }
                                } else {
                                    (item.getThumbnail() ?: item.getImage())?.let { image ->
                                        val intentUri =
                                            item.action?.let { action -> action.target.toDeepLink(deepLinkCreator) }
                                                ?: return@let null
                                        h_2().apply {
                                            val builder = g_2()
                                            // TV series
                                            builder.c(1)
                                            // The link stands in for the title when the item has
                                            // none.
                                            builder.a(item.getTitle() ?: item.getLink())
                                            builder.a.put("short_description", item.getDescription())
                                            builder.b(intentUri)
                                            builder.a.put("internal_provider_id", item.id)
                                            builder.addPosterArt(image)
                                            a = builder.a
                                        }
                                    }
                                }
                            }
                        }

                        val channelValues = e_2().a.apply {
                            put("type", "TYPE_PREVIEW")
                            put("service_type", "SERVICE_TYPE_AUDIO_VIDEO")
                            // display_name is an empty string when the block has no title.
                            put("display_name", block.title.let { title -> if (title != null) title.longTitle else "" })
                            // This value is null when helpUri() returns null.
                            put(
                                "app_link_intent_uri",
                                (channelsUseCase.convertBlockToChannel.deepLinkCreator as DeepLinkCreatorImpl).helpUri()?.toString()
                            )
                        }

                        Pair(
                            first = f_2().also {
                                it.a = channelValues
                            },
                            second = programs
                        )
                    }
            }.filter { it.second.isNotEmpty() }


        return channels
    }
}
