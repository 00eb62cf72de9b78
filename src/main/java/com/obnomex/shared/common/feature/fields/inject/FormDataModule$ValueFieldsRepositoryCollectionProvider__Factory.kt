/*
 * Creates the provider that FormDataModule binds for EventReporter. It looks up five repositories
 * in the given Toothpick scope and passes them, in order, to the provider's constructor.
 */
package com.obnomex.shared.common.feature.fields.inject

import app.source.combined.CombinedConsentSource as ProfileValueFieldsRepository
import com.obnomex.feature.authentication.domain.user.UserValueFieldsRepository
import com.obnomex.feature.consent.account.data.repository.IxviZoValueFieldsRepository
import com.obnomex.feature.newslettersubscription.data.repository.NewsletterValueFieldsRepository
import com.obnomex.feature.pushnotification.data.PushNotificationValueFieldsRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class `FormDataModule$ValueFieldsRepositoryCollectionProvider__Factory` :
  Factory<FormDataModule.ValueFieldsRepositoryCollectionProvider> {
  /**
   * All annotation flags are false and getTargetScope returns the scope it is given, so this
   * factory neither caches its product nor moves creation into another scope; any caching comes
   * from the binding in FormDataModule.
   */
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope) = scope

  /**
   * The five lookups run in this fixed order before anything is built, so if any type cannot be
   * resolved, getInstance throws and no provider is created.
   */
  override fun createInstance(scope: Scope): FormDataModule.ValueFieldsRepositoryCollectionProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(NewsletterValueFieldsRepository::class.java)
    val param2 = targetScope.getInstance(PushNotificationValueFieldsRepository::class.java)
    val param3 = targetScope.getInstance(ProfileValueFieldsRepository::class.java)
    val param4 = targetScope.getInstance(IxviZoValueFieldsRepository::class.java)
    val param5 = targetScope.getInstance(UserValueFieldsRepository::class.java)
    return FormDataModule.ValueFieldsRepositoryCollectionProvider(param1, param2, param3, param4, param5)
  }
}
