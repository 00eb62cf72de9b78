package com.obnomex.component.watchnext.domain.usecase

import javax.inject.Inject
import watchnext.WatchNextRepository

/**
 * Removes one program (by its row id) from the Watch Next row.
 */
public class DeleteFromWatchNextUseCase @Inject constructor(
    private val watchNextRepository: WatchNextRepository,
) {
    operator fun invoke(programId: Long) {
        watchNextRepository.deleteProgram(programId)
    }
}
