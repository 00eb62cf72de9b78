/*
 * Thrown by HeartbeatRemoteDataSource when a heartbeat call fails or returns no body.
 */
package com.obnomex.feature.heartbeat.data.remote.api

class HeartbeatApiException(message: String) : Exception(message)
