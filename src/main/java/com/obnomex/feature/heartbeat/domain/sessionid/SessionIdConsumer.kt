package com.obnomex.feature.heartbeat.domain.sessionid

/**
 * The heartbeat session managers take the session id through the same binding as SessionIdSupplier.
 */
typealias SessionIdConsumer = SessionIdSupplier
