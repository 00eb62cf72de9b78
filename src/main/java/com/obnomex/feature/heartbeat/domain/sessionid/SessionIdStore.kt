/*
 * Keeps one mutable session id, null until set, and implements both SessionIdProvider and
 * SessionIdSupplier over that same property.
 */
package com.obnomex.feature.heartbeat.domain.sessionid

import javax.inject.Inject
import javax.inject.Singleton
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdProvider
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdSupplier

@Singleton
class SessionIdStore @Inject constructor() : SessionIdProvider, SessionIdSupplier {

    override var sessionId: String? = null
}
