package com.obnomex.feature.heartbeat.domain.model

import app.heartbeat5.ViewerSession

/**
 * A live heartbeat session opened on the heartbeat server: the session the live manager reports
 * under, keyed by its channel code.
 */
typealias LiveHeartbeatSession = ViewerSession.ChannelSession
