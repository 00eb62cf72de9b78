/*
 * Toothpick factory that creates a new PushNotificationManagementFormRepository on every call. It
 * resolves the form factory and the form value use case from the requesting scope. Every
 * annotation flag returns false, so Toothpick neither caches nor scopes the instance.
 */
package com.obnomex.feature.pushnotification.domain

import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import pushnotification.PushNotificationManagementFormFactory
import toothpick.Factory
import toothpick.Scope

class PushNotificationManagementFormRepository__Factory : Factory<PushNotificationManagementFormRepository> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): PushNotificationManagementFormRepository {
    // getTargetScope returns its argument, so this local holds the same scope the parameter did.
    val scope = getTargetScope(scope)
    return PushNotificationManagementFormRepository(
        scope.getInstance(PushNotificationManagementFormFactory::class.java),
        scope.getInstance(LoadFormValueFieldsUseCase::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

}
