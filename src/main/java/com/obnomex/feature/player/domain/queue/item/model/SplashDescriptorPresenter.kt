package com.obnomex.feature.player.domain.queue.item.model

/**
 * Shows the splash that a queue item's SplashDescriptor describes while its media loads.
 */
interface SplashDescriptorPresenter
