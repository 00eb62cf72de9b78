/*
 * Toothpick factory that resolves the four constructor dependencies of LegacyPushStateManagerImpl
 * from the requesting scope and constructs it. The scope is resolved once and every lookup goes
 * through it. All annotation flags return false, so the class is marked neither scoped, singleton
 * nor releasable.
 */
package com.obnomex.feature.pushnotification.data

import com.obnomex.utils.coroutines.DispatcherProvider
import pushnotification.DeviceNotificationPermissionChecker
import pushnotification.PushNotificationPreferencesRepository
import pushnotification.PushToggleListener as PushNotificationTaggingPlan
import toothpick.Factory
import toothpick.Scope

internal class LegacyPushStateManagerImpl__Factory : Factory<LegacyPushStateManagerImpl> {
  public override fun createInstance(scope: Scope): LegacyPushStateManagerImpl {
    // The scope is resolved once here and reused for all four lookups below.
    val targetScope = getTargetScope(scope)
    // This dependency must resolve to a NotificationPermissionCheckerImpl, or the constructor's
    // cast fails while building the instance.
    val deviceNotificationPermissionChecker = targetScope.getInstance(
          DeviceNotificationPermissionChecker::class.java
        ) as DeviceNotificationPermissionChecker
    val notificationPreferencesRepository = targetScope.getInstance(
          PushNotificationPreferencesRepository::class.java
        ) as PushNotificationPreferencesRepository
    val taggingPlan = targetScope.getInstance(
          PushNotificationTaggingPlan::class.java
        ) as PushNotificationTaggingPlan
    val dispatcherProvider = targetScope.getInstance(
          DispatcherProvider::class.java
        ) as DispatcherProvider
    // Named arguments pair each resolved dependency with its parameter; the constructor then reads
    // notification settings and launches its first repository write.
    return LegacyPushStateManagerImpl(
          deviceNotificationPermissionChecker = 
          deviceNotificationPermissionChecker,
          notificationPreferencesRepository = 
          notificationPreferencesRepository,
          taggingPlan = 
          taggingPlan,
          dispatcherProvider = 
          dispatcherProvider
        )
  }

  /**
   * This and the next four flags each return false: no scope, singleton or releasable annotation.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Keeps the scope it was given, so every lookup above uses the requesting scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
