/*
 * ViewModel with no body. Its notification center solution and config are plain constructor
 * parameters, so neither is kept as a property.
 */
package com.obnomex.feature.notificationcenter.presentation

import androidx.lifecycle.ViewModel
import com.obnomex.component.config.domain.Config
import notificationsolution.NotificationCenterSolution
import javax.inject.Inject

class NotificationCenterBadgeViewModel @Inject constructor(
    notificationCenterSolution: NotificationCenterSolution,
    config: Config
) : ViewModel()
