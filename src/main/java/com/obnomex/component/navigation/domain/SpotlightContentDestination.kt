package com.obnomex.component.navigation.domain

import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target
import kotlinx.parcelize.Parcelize

/**
 * The spotlight content of [target], shown in a modal.
 */
@Parcelize
data class SpotlightContentDestination(override val target: Target.SpotlightContent) : Destination(), TargetProvider
