package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import javax.inject.Singleton

/** Configuration for visibility tracking. */
@Singleton
public class VisibilityTrackerConfig @Inject internal constructor(config: Config)
