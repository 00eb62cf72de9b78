/*
 * Builds Android TV home-screen preview channels from the "homescreenchannels" layout. It waits
 * for the config state, fetches the layout and turns each layout block that has items into a
 * Channel paired with its PreviewPrograms. Items carrying watchNext data become episode, movie or
 * series programs. Other items become series programs built from their thumbnail or image.
 * Channels left with no programs are dropped, and a failed layout fetch throws to the caller.
 */
package recommendation.tv

import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import app.core2.getOrThrow
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.description
import com.obnomex.component.layout.domain.core.model.image
import com.obnomex.component.layout.domain.core.model.link
import com.obnomex.component.layout.domain.core.model.thumbnail
import com.obnomex.component.layout.domain.core.model.title
import com.obnomex.component.layout.domain.core.model.watchNext
import com.obnomex.plugin.recommendation.tv.domain.usecase.GetLayoutRecommendationsChannelsUseCase
import kotlinx.coroutines.rx3.await
import app.deeplink3.addPosterArt
import app.deeplink3.toDeepLink

class TvChannelsContinuation(
    private val channelsUseCase: GetLayoutRecommendationsChannelsUseCase
) {
    suspend operator fun invoke(): List<Pair<Channel, List<PreviewProgram>>> {
        // The config state is awaited once before the layout is requested. The cast fails with
        // ClassCastException if config is not a ConfigImpl.
        val channels = (channelsUseCase.config as ConfigImpl).observeConfigState().await()
            .run {
                // getOrThrow turns a failed layout result into an exception, so no partial list is
                // returned.
                val layout = channelsUseCase.getLayoutUseCase(
                    section = "main",
                    type = "frontspace",
                    id = "homescreenchannels",
                    version = 10,
                ).getOrThrow()

                // Blocks that are not LayoutBlocks, or whose content or items are null, are
                // dropped. Null entries inside items are filtered out.
                layout
                    .blocks
                    .mapNotNull { block ->
                        val isOfLayoutBlock = block is Block.LayoutBlock
                        val layoutItems = (block as? Block.LayoutBlock)?.content?.items?.filterNotNull()
                        if (isOfLayoutBlock && layoutItems != null) block to layoutItems else null
                    }.map { (block, items) ->

                        val programs = items.mapNotNull { item ->
                            with(channelsUseCase.convertItemToPreviewProgram) {
                                // An item with watchNext never falls back to the thumbnail path,
                                // even when its watchNext yields no program.
                                if (item.watchNext != null) {
                                    item.watchNext?.let { watchNext ->
                                        val intentUri =
                                            watchNext.target.toDeepLink(deepLinkCreator)
                                                ?: return@let null
                                        // videoId wins over programId as the provider id.
                                        val programId = watchNext.videoId ?: watchNext.programId
                                        val title = watchNext.title
                                        val episodeNumber = watchNext.episodeNumber
                                        val seasonNumber = watchNext.seasonNumber

                                        val programBuilder = PreviewProgram.Builder()
                                        programBuilder.setInternalProviderId(programId)
                                        programBuilder.setIntentUri(intentUri)
                                        programBuilder.setDescription(watchNext.description)
                                        programBuilder.addPosterArt(watchNext.image)

                                        // The episode branch needs videoId, episodeNumber and
                                        // seasonNumber all present. A videoId alone gives a movie,
                                        // and no videoId gives a series.
                                        if (watchNext.videoId != null && episodeNumber != null && seasonNumber != null) {
                                            // TV episode
                                            programBuilder.setType(3)
                                            // With secondaryTitle "Show" and title "Pilot", the
                                            // program title is "Show" and the episode title is
                                            // "Pilot". Without secondaryTitle, both are "Pilot".
                                            programBuilder.setTitle(watchNext.secondaryTitle ?: title)
                                            programBuilder.setEpisodeTitle(title)
                                            // The number is passed both as display text and as its
                                            // integer value, so 2 becomes ("2", 2).
                                            programBuilder.setEpisodeNumber(episodeNumber.toString(), episodeNumber)
                                            programBuilder.setSeasonNumber(seasonNumber.toString(), seasonNumber)
                                        } else {
                                            if (watchNext.videoId != null) {
                                                // Movie
                                                programBuilder.setType(0)
                                                programBuilder.setTitle(title)
                                            } else {
                                                // TV series
                                                programBuilder.setType(1)
                                                programBuilder.setTitle(title)
                                            }
                                        }

                                        programBuilder.build()
                                    }
                                } else {
                                    (item.thumbnail ?: item.image)?.let { image ->
                                        val intentUri =
                                            item.action?.let { action -> action.target.toDeepLink(deepLinkCreator) }
                                                ?: return@let null
                                        PreviewProgram.Builder().run {
                                            val builder = this
                                            // TV series
                                            builder.setType(1)
                                            // When the item has no title, its link is used as the
                                            // title.
                                            builder.setTitle(item.title ?: item.link)
                                            builder.setDescription(item.description)
                                            builder.setIntentUri(intentUri)
                                            builder.setInternalProviderId(item.id)
                                            builder.addPosterArt(image)
                                            build()
                                        }
                                    }
                                }
                            }
                        }

                        val channelValues = Channel.Builder().apply {
                            setType(TvContractCompat.Channels.TYPE_PREVIEW)
                            setServiceType(TvContractCompat.Channels.SERVICE_TYPE_AUDIO_VIDEO)
                            // A block without a title gets an empty display name. Otherwise the
                            // long form of its title is used.
                            setDisplayName(block.title.let { title -> if (title != null) title.long else "" })
                            // Every channel gets the same app-link URI from helpUri.
                            setAppLinkIntentUri(
                                (channelsUseCase.convertBlockToChannel.deepLinkCreator as DeepLinkCreatorImpl).helpUri()
                            )
                        }

                        Pair(
                            first = channelValues.build(),
                            second = programs
                        )
                    }
            }.filter { it.second.isNotEmpty() }


        // Channels keep the order of their blocks in the layout, and programs keep the order of
        // their items.
        return channels
    }
}
