/*
 * Hands permission status refreshes to the push state manager.
 */
package com.obnomex.feature.pushnotification.data

class PushStateRefresher(
    private val stateManager: PushStateManagerImpl
) {
    suspend fun refresh() {
        stateManager.refreshPermissionStatus()
    }
}
