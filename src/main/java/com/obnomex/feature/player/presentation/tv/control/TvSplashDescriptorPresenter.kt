package com.obnomex.feature.player.presentation.tv.control

import javax.inject.Inject
import splash.SplashDescriptorPresenter

/**
 * Adds nothing to SplashDescriptorPresenter; Toothpick builds it through the no-argument injected
 * constructor.
 */
class TvSplashDescriptorPresenter @Inject constructor() : SplashDescriptorPresenter
