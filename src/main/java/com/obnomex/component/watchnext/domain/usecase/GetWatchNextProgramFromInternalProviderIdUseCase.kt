package com.obnomex.component.watchnext.domain.usecase

import androidx.tvprovider.media.tv.WatchNextProgram
import javax.inject.Inject
import watchnext.WatchNextRepository

/**
 * The Watch Next program stored for a content, found by its internal provider id; null when the
 * content is not in the row.
 */
public class GetWatchNextProgramFromInternalProviderIdUseCase @Inject constructor(
    private val watchNextRepository: WatchNextRepository,
) {
    operator fun invoke(internalProviderId: String): WatchNextProgram? =
        watchNextRepository.getProgram(internalProviderId)
}
