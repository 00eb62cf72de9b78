/*
 * Injectable use case that forwards a program id and its new WatchNextProgram to
 * WatchNextRepository.updateProgram and returns nothing.
 */
package com.obnomex.component.watchnext.domain.usecase

import android.annotation.SuppressLint
import androidx.tvprovider.media.tv.WatchNextProgram
import javax.inject.Inject
import watchnext.WatchNextRepository

/**
 * Silences Android lint's restricted-API check for the class.
 */
@SuppressLint("RestrictedApi")
public class UpdateFromWatchNextUseCase @Inject constructor(
    private val watchNextRepository: WatchNextRepository,
) {
    operator fun invoke(programId: Long, program: WatchNextProgram) {
        watchNextRepository.updateProgram(programId, program)
    }
}
