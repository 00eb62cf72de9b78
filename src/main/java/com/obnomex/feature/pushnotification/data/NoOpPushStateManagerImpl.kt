/*
 * PushStateManager stub whose status is fixed at UNSUBSCRIBED: getStatus always returns it and
 * setStatus discards its argument.
 */
package com.obnomex.feature.pushnotification.data

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import pushnotification.PushStateManager

internal class NoOpPushStateManagerImpl @Inject constructor() : PushStateManager {
    private val status = PushPermissionStatus.UNSUBSCRIBED
    private val permissionStatus = MutableStateFlow(status)

    override fun getStatus() = status


    /**
     * The parameter shadows the status field, but the body uses neither, so later getStatus calls
     * still return UNSUBSCRIBED.
     */
    override fun setStatus(status: PushPermissionStatus) = Unit

}
