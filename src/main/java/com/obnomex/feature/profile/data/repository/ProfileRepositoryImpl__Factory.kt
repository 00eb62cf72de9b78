/*
 * Builds ProfileRepositoryImpl for Toothpick by fetching each constructor dependency from the
 * scope and casting it to the parameter type. Dependencies are looked up in the root scope, and
 * the flags report the scope and singleton annotations on the class.
 */
package com.obnomex.feature.profile.data.repository

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl].
 */
@Suppress(
        "CAST_NEVER_SUCCEEDS",
        "RedundantUnitExpression"
)
class ProfileRepositoryImpl__Factory : Factory<com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl> {
  override fun createInstance(scope: Scope): com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl   {
    @Suppress("NAME_SHADOWING")
    val scope = getTargetScope(scope)
    // The arguments must follow the constructor's order: server, profile mapper, avatar mapper,
    // user supplier.
    return com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl(scope.getInstance(com.obnomex.feature.profile.data.api.ProfileServer::class.java) as com.obnomex.feature.profile.data.api.ProfileServer, scope.getInstance(com.obnomex.feature.profile.data.mapper.ProfileMapper::class.java) as com.obnomex.feature.profile.data.mapper.ProfileMapper, scope.getInstance(com.obnomex.feature.profile.data.mapper.AvatarMapper::class.java) as com.obnomex.feature.profile.data.mapper.AvatarMapper, scope.getInstance(com.obnomex.utils.user.store.UserSupplier::class.java) as com.obnomex.utils.user.store.UserSupplier
    )
       }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
