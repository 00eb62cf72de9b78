package heartbeat

import com.obnomex.component.layout.domain.core.model.Bag

/**
 * Starts the heartbeat session described by the analytics bag of the media played; a bag without
 * heartbeat data ends the current session.
 */
interface HeartbeatSessionManager {
    fun accept(bag: Bag?)
}
