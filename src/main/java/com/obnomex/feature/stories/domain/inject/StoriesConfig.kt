package com.obnomex.feature.stories.domain.inject

/**
 * Configuration of the stories feature; the no-op implementation needs no members.
 */
interface StoriesConfig
