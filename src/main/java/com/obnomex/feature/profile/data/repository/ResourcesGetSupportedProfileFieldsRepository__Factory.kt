/*
 * Builds ResourcesGetSupportedProfileFieldsRepository for Toothpick from a Context and a
 * ProfileFieldsMapper. It resolves these in the scope it is given, and every annotation flag is
 * false, so nothing marks it as scoped or singleton.
 */
package com.obnomex.feature.profile.data.repository

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [com.obnomex.feature.profile.data.repository.ResourcesGetSupportedProfileFieldsRepository].
 */
@Suppress(
        "CAST_NEVER_SUCCEEDS",
        "RedundantUnitExpression"
)
class ResourcesGetSupportedProfileFieldsRepository__Factory : Factory<com.obnomex.feature.profile.data.repository.ResourcesGetSupportedProfileFieldsRepository> {
  override fun createInstance(scope: Scope): com.obnomex.feature.profile.data.repository.ResourcesGetSupportedProfileFieldsRepository   {
    @Suppress("NAME_SHADOWING")
    val scope = getTargetScope(scope)
    // The arguments follow the constructor's order: Context first, then ProfileFieldsMapper.
    return com.obnomex.feature.profile.data.repository.ResourcesGetSupportedProfileFieldsRepository(scope.getInstance(android.content.Context::class.java) as android.content.Context, scope.getInstance(com.obnomex.feature.profile.data.mapper.ProfileFieldsMapper::class.java) as com.obnomex.feature.profile.data.mapper.ProfileFieldsMapper
    )
       }

  /**
   * Returning the given scope unchanged means the Context is the one bound in the injecting scope,
   * not necessarily the root's.
   */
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
