/*
 * Injectable use case that hands a WatchNextProgram to WatchNextRepository.insertProgram and
 * returns its Long? result unchanged, null included.
 */
package com.obnomex.component.watchnext.domain.usecase

import androidx.tvprovider.media.tv.WatchNextProgram
import javax.inject.Inject
import watchnext.WatchNextRepository

public class InsertToWatchNextUseCase @Inject constructor(
    private val watchNextRepository: WatchNextRepository,
) {
    operator fun invoke(program: WatchNextProgram): Long? = watchNextRepository.insertProgram(program)
}
