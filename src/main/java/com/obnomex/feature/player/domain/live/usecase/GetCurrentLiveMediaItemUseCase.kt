/*
 * Declares an injectable class with a no-argument constructor and no members.
 */
package com.obnomex.feature.player.domain.live.usecase

import javax.inject.Inject

class GetCurrentLiveMediaItemUseCase @Inject constructor()
