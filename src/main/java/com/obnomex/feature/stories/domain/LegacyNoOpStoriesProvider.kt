/*
 * Empty LegacyStoriesProvider implementation with an injectable no-argument constructor and no
 * members of its own.
 */
package com.obnomex.feature.stories.domain

import javax.inject.Inject

class LegacyNoOpStoriesProvider @Inject constructor() : LegacyStoriesProvider
