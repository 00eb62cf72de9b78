package com.obnomex.component.watchnext.domain.usecase

import android.annotation.SuppressLint
import javax.inject.Inject
import watchnext.WatchNextRepository

/**
 * Turns off lint's RestrictedApi check for the whole class, not just one call.
 */
@SuppressLint("RestrictedApi")
public class UpdateFromWatchNextUseCase @Inject constructor(
    private val watchNextRepository: WatchNextRepository,
) {

}
