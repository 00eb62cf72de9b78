/*
 * Toothpick factory that creates GetAppVersionNameUseCase once in the root scope. This matches its
 * @Singleton annotation.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import toothpick.Factory
import toothpick.Scope

class GetAppVersionNameUseCase__Factory() : Factory<GetAppVersionNameUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    // Using the root scope makes one instance shared by every child scope, whichever scope
    // requests it.
    return scope.rootScope
  }
  override fun createInstance(scope: Scope): GetAppVersionNameUseCase {
    val targetScope = getTargetScope(scope)
    // The String binding is looked up by the qualifier's fully qualified name, which must match
    // how the version name was bound.
    val versionName = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.VersionName")
    return GetAppVersionNameUseCase(versionName)
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    // These two true flags mark the binding as a scoped singleton.
    return true
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return true
  }
}
