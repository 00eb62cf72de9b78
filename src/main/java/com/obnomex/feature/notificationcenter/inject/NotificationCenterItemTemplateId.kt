package com.obnomex.feature.notificationcenter.inject

import javax.inject.Qualifier

/**
 * Qualifier for the template id String of the notification center items.
 */
@Qualifier
annotation class NotificationCenterItemTemplateId
