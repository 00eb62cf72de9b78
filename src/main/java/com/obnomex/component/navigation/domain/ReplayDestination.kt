package com.obnomex.component.navigation.domain

import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target
import kotlinx.parcelize.Parcelize

/**
 * A video (replay) of the layout [target], played by the media player.
 */
@Parcelize
data class ReplayDestination(override val target: Target.Layout) : PlayerDestination(), TargetProvider
