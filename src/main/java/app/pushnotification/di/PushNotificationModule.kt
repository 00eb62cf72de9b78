/*
 * Toothpick module that maps each push notification interface to a concrete implementation class.
 * It has seven bindings, and only PushStateManager is marked singleton. Under Toothpick, the other
 * six therefore yield a new instance per injection, unless their implementation classes carry
 * scope annotations of their own. Several interfaces are bound to the NoOp or NoCustom
 * implementations named here, so injecting them goes through those classes.
 */
package app.pushnotification.di

import pushnotification.CustomInAppMessageManager
import pushnotification.GetPushNotificationUseCase
import pushnotification.DeviceNotificationPermissionChecker as NotificationPermissionChecker
import pushnotification.PushNotificationPermissionFlow
import pushnotification.PushNotificationPreferencesRepository
import pushnotification.PushStateManager
import pushnotification.UpdatePushNotificationUseCase

import com.obnomex.feature.pushnotification.data.GetPushNotificationUseCaseImpl
import com.obnomex.feature.pushnotification.data.NoOpPushNotificationPermissionFlowImpl
import com.obnomex.feature.pushnotification.data.NoOpPushNotificationPreferencesRepositoryImpl
import com.obnomex.feature.pushnotification.data.NoOpPushStateManagerImpl
import com.obnomex.feature.pushnotification.data.NotificationPermissionCheckerImpl
import com.obnomex.feature.pushnotification.data.UpdatePushNotificationUseCaseImpl
import com.obnomex.feature.pushnotification.domain.NoCustomInAppMessageManager

import toothpick.config.Module

class PushNotificationModule : Module() {

    init {
        // NotificationPermissionChecker is the import alias for
        // DeviceNotificationPermissionChecker, so this binds that interface.
        bind(NotificationPermissionChecker::class.java)
            .to(NotificationPermissionCheckerImpl::class.java)
        bind(PushNotificationPreferencesRepository::class.java)
            .to(NoOpPushNotificationPreferencesRepositoryImpl::class.java)
        bind(GetPushNotificationUseCase::class.java)
            .to(GetPushNotificationUseCaseImpl::class.java)
        bind(UpdatePushNotificationUseCase::class.java)
            .to(UpdatePushNotificationUseCaseImpl::class.java)
        bind(PushNotificationPermissionFlow::class.java)
            .to(NoOpPushNotificationPermissionFlowImpl::class.java)
        // Singleton so every injection point in the installing scope gets the same push state
        // manager object.
        bind(PushStateManager::class.java)
            .to(NoOpPushStateManagerImpl::class.java).singleton()
        bind(CustomInAppMessageManager::class.java)
            .to(NoCustomInAppMessageManager::class.java)
    }
}
