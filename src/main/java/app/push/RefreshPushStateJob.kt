/*
 * Forwards to the manager's refreshPermissionStatus and returns once that suspending call
 * completes.
 */
package app.push

import com.obnomex.feature.pushnotification.data.PushStateManagerImpl

suspend fun refreshPushState(manager: PushStateManagerImpl) {
    manager.refreshPermissionStatus()
}
