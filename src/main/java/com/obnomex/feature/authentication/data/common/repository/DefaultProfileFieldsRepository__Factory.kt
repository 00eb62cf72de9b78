/*
 * Creates DefaultProfileFieldsRepository for Toothpick by resolving its four dependencies from the
 * given scope and passing them in constructor order. The repository later casts the resolved
 * factory, update repository and provider to Gigya types, so their bindings in this scope decide
 * whether those casts succeed. All annotation flags are false, declaring no scope, singleton or
 * releasable handling.
 */
package com.obnomex.feature.authentication.data.common.repository

import accountprofile.AccountProfileFactory
import app.form5.ProfileProvider
import app.form5.ProfileUpdateRepository
import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class DefaultProfileFieldsRepository__Factory : Factory<DefaultProfileFieldsRepository> {

  override fun createInstance(scope: Scope): DefaultProfileFieldsRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ProfileUpdateRepository::class.java)
    val param2 = targetScope.getInstance(AccountProfileFactory::class.java)
    val param3 = targetScope.getInstance(ProfileProvider::class.java)
    val param4 = targetScope.getInstance(ProfileFieldsTaggingPlan::class.java)
    return DefaultProfileFieldsRepository(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
