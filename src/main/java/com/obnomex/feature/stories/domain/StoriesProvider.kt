package com.obnomex.feature.stories.domain

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Renders the stories of a third-party block, found by its alias.
 */
interface StoriesProvider {
    @Composable
    fun Content(alias: String?, contentPadding: PaddingValues)
}
