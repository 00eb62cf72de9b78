/*
 * Binds the notification center resource provider to its Android implementation as a singleton,
 * and supplies a template id as a named String.
 */
package app.notificationcenter2

import com.obnomex.feature.notificationcenter.inject.NotificationCenterItemTemplateId
import com.obnomex.feature.notificationcenter.presentation.AndroidNotificationCenterResourceProvider
import flow.collect.NotificationCenterResourceProvider
import toothpick.config.Module

class NotificationCenterModule : Module() {

    init {
        bind(NotificationCenterResourceProvider::class.java)
            .to(AndroidNotificationCenterResourceProvider::class.java)
            .singleton()
        // The qualifier keeps this String apart from any other String binding.
        bind(String::class.java)
            .withName(NotificationCenterItemTemplateId::class.java)
            .toInstance("VerticalPicture")
    }
}
