/*
 * Marker StoriesConfig implementation with an injectable no-argument constructor and no members.
 */
package com.obnomex.feature.stories.domain.inject

import javax.inject.Inject

class NoOpStoriesConfig @Inject constructor() : StoriesConfig
