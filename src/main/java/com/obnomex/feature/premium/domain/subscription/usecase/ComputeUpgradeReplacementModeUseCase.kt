package com.obnomex.feature.premium.domain.subscription.usecase

import javax.inject.Inject

/**
 * Chooses how a store upgrade replaces the current purchase: a cheaper product is deferred, any
 * other one replaces the old one at once.
 */
class ComputeUpgradeReplacementModeUseCase @Inject constructor()
