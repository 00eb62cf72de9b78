package com.npaw.shared.core.nqs

/**
 * Config represents the configuration settings for a video streaming session.
 * It contains properties for host, token, ping time, beat time, session time, and a video time.
 *
 * @property host The host URL for the video streaming service
 * @property token The token for authentication purposes
 * @property pingTime The time interval for pinging the server
 * @property beatTime The interval for sending heartbeats to the server
 * @property sessionTime The duration of the video streaming session
 */
open class Config(
    open val host: String = "",
    open val token: String? = null,
    open val pingTime: Int = 5,
    open val beatTime: Int = 30,
    open val sessionTime: Int = 120,
    open val cdnBalancer: Int = 1,
    open val videoTime: Int? = null
) {
    // Convert beatTime to milliseconds
    val beatTimeMS: Long
        get() = beatTime * 1000L

    // Convert pingTime to milliseconds
    val pingTimeMS: Long
        get() = pingTime * 1000L
}
