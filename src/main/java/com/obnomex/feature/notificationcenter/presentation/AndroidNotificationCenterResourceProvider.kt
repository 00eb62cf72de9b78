/*
 * Data class implementing NotificationCenterResourceProvider around a Context. Its equality and
 * hash follow that Context.
 */
package com.obnomex.feature.notificationcenter.presentation

import android.content.Context
import flow.collect.NotificationCenterResourceProvider
import javax.inject.Inject

data class AndroidNotificationCenterResourceProvider @Inject constructor(
    val context: Context
) : NotificationCenterResourceProvider
