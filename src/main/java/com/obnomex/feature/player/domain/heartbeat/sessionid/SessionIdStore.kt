/*
 * Keeps one nullable session id, starting as null, in a single object that serves as both a
 * provider and a holder.
 */
package com.obnomex.feature.player.domain.heartbeat.sessionid

import session.SessionIdHolder
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionIdStore @Inject constructor(): SessionIdProvider, SessionIdHolder {
    override var sessionId: String? = null
}
