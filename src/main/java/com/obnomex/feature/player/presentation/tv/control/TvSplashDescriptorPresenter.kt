/*
 * A TV SplashDescriptorPresenter with no members of its own, injectable through its empty
 * constructor.
 */
package com.obnomex.feature.player.presentation.tv.control

import javax.inject.Inject
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptorPresenter

class TvSplashDescriptorPresenter @Inject constructor() : SplashDescriptorPresenter
