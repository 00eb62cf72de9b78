package com.obnomex.feature.heartbeat.domain.model

import app.heartbeat5.ViewerSession

/**
 * A replay heartbeat session opened on the heartbeat server: the session the replay manager
 * reports under, keyed by its clip id.
 */
typealias ReplayHeartbeatSession = ViewerSession.TimedSession
