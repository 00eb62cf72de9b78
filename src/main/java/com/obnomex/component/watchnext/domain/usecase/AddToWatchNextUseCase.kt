package com.obnomex.component.watchnext.domain.usecase

import android.annotation.SuppressLint
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import app.deeplink3.addPosterArt
import app.deeplink3.toDeepLink
import app.playback3.PlaybackState2
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.component.layout.domain.core.model.TvWatchNext
import javax.inject.Inject

/**
 * Puts a content in the Watch Next row, or refreshes its entry when the row already holds it. The
 * state's flags are the watch-next type (0 continue, 1 next, 3 watchlist); a Continue state also
 * stores the position and the duration. The program is filled the way the recommendation channels
 * fill theirs from the same watch-next data; a content whose target gives no deep link is not added.
 */
@SuppressLint("RestrictedApi")
public class AddToWatchNextUseCase @Inject constructor(
    private val deepLinkCreator: DeepLinkCreator,
    private val getWatchNextProgram: GetWatchNextProgramFromInternalProviderIdUseCase,
    private val insertToWatchNext: InsertToWatchNextUseCase,
    private val updateFromWatchNext: UpdateFromWatchNextUseCase,
) {
    operator fun invoke(watchNext: TvWatchNext, state: PlaybackState2) {
        val program = watchNext.toWatchNextProgram(deepLinkCreator, state) ?: return
        val existing = getWatchNextProgram(watchNext.programId)
        if (existing != null) {
            updateFromWatchNext(existing.id, program)
        } else {
            insertToWatchNext(program)
        }
    }
}

/**
 * The Watch Next program for a content in [state] (its flags are the watch-next type), engaged now;
 * null when the content's target gives no deep link.
 */
@SuppressLint("RestrictedApi")
fun TvWatchNext.toWatchNextProgram(deepLinkCreator: DeepLinkCreator, state: PlaybackState2): WatchNextProgram? {
    val watchNext = this
    val intentUri = watchNext.target.toDeepLink(deepLinkCreator) ?: return null
    val episodeNumber = watchNext.episodeNumber
    val seasonNumber = watchNext.seasonNumber

    val builder = WatchNextProgram.Builder()
        .setWatchNextType(state.flags)
        .setLastEngagementTimeUtcMillis(System.currentTimeMillis())
        .setInternalProviderId(watchNext.programId)
        .setIntentUri(intentUri)
        .setDescription(watchNext.description)
    builder.addPosterArt(watchNext.image)

    if (watchNext.videoId != null && episodeNumber != null && seasonNumber != null) {
        builder.setType(TvContractCompat.PreviewProgramColumns.TYPE_TV_EPISODE)
            .setTitle(watchNext.secondaryTitle ?: watchNext.title)
            .setEpisodeTitle(watchNext.title)
            .setEpisodeNumber(episodeNumber.toString(), episodeNumber)
            .setSeasonNumber(seasonNumber.toString(), seasonNumber)
    } else if (watchNext.videoId != null) {
        builder.setType(TvContractCompat.PreviewProgramColumns.TYPE_MOVIE).setTitle(watchNext.title)
    } else {
        builder.setType(TvContractCompat.PreviewProgramColumns.TYPE_TV_SERIES).setTitle(watchNext.title)
    }

    if (state is PlaybackState2.Continue) {
        builder.setLastPlaybackPositionMillis(state.lastPlaybackPositionInMillis.toInt())
            .setDurationMillis(state.durationInMillis.toInt())
    }

    return builder.build()
}
