package com.obnomex.feature.stories.domain

/**
 * Stories for the legacy (view-based) layout; the no-op implementation needs no members.
 */
interface LegacyStoriesProvider
