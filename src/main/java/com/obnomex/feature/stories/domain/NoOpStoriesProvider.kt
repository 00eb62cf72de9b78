/*
 * StoriesProvider whose composable Content ignores its key and padding and emits nothing, so it
 * adds no UI and takes no layout space.
 */
package com.obnomex.feature.stories.domain

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.obnomex.feature.stories.domain.StoriesProvider
import javax.inject.Inject

class NoOpStoriesProvider @Inject constructor() : StoriesProvider {

    @Composable
    override fun Content(key: String?, contentPadding: PaddingValues) = Unit
}
