/*
 * Builds media sources for ad playback. createMediaSource wraps the injected DataSource.Factory,
 * chosen by the PlayerEngineDataSourceFactory qualifier, in a ProgressiveMediaSource.Factory and
 * attaches a FixedRetryPolicy, so each ad item loads as one progressive stream. The setters for
 * subtitle parsing, load error policy and DRM return this without keeping their argument, so
 * callers cannot change what createMediaSource builds. getSupportedTypes reports only
 * C.CONTENT_TYPE_OTHER.
 */
package com.obnomex.plugin.exoplayer.ad

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.text.SubtitleParser
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import media.playback.FixedRetryPolicy
import javax.inject.Inject

class AdMediaSourceFactory @Inject constructor(
    @PlayerEngineDataSourceFactory private val dataSourceFactory: DataSource.Factory
) : MediaSource.Factory {

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): MediaSource.Factory {
        return this
    }
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return this
    }

    override fun getSupportedTypes(): IntArray {
        return intArrayOf(C.CONTENT_TYPE_OTHER)
    }

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // A new progressive factory is made on every call, so no state carries over from one ad
        // item to the next.
        val builder = ProgressiveMediaSource.Factory(dataSourceFactory)
        builder.setLoadErrorHandlingPolicy(FixedRetryPolicy())
        return builder.createMediaSource(mediaItem)
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        return this
    }

    override fun experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction: Boolean): MediaSource.Factory {
        return this
    }
}
