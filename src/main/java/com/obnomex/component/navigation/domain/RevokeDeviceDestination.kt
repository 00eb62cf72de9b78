package com.obnomex.component.navigation.domain

import app.target.TargetProvider
import com.obnomex.component.layout.domain.core.model.Target
import kotlinx.parcelize.Parcelize

/**
 * The device limit is reached: a device ([target]'s attributes) must be removed before the
 * lock's original target can be opened.
 */
@Parcelize
data class RevokeDeviceDestination(override val target: Target.Lock.DeleteDeviceLock) : Destination(), TargetProvider
