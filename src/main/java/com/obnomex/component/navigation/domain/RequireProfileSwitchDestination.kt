package com.obnomex.component.navigation.domain

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import kotlinx.parcelize.Parcelize

/**
 * The user must switch to the profile [profileUid]; then [originalTarget] (for [item], if any) is
 * opened.
 */
@Parcelize
data class RequireProfileSwitchDestination(
    val profileUid: String,
    val originalTarget: Target,
    val item: Item?,
) : Destination()
