/*
 * Toothpick factory that creates GetConfigVersionUseCase in the root scope, injecting the String
 * bound under the VersionName qualifier.
 */
package com.obnomex.component.config.domain.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class GetConfigVersionUseCase__Factory : Factory<GetConfigVersionUseCase> {
  override fun createInstance(scope: Scope): GetConfigVersionUseCase {
    val targetScope = getTargetScope(scope)
    // The qualifier is looked up by the annotation's fully qualified name, passed as a plain
    // string.
    val param1 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.VersionName") as String
    return GetConfigVersionUseCase(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Root scope together with the singleton flags means one shared instance serves every child
    // scope.
    return scope.getRootScope()
  }

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = true

  override fun hasReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = true
}
