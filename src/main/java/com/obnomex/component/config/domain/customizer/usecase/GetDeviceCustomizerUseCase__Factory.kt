/*
 * Lets Toothpick build GetDeviceCustomizerUseCase. createInstance resolves the three constructor
 * dependencies from the scope that getTargetScope returns and passes them in constructor order.
 * The flag methods report no scope, singleton or releasable annotation on the class.
 */
package com.obnomex.component.config.domain.customizer.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GetDeviceCustomizerUseCase__Factory : Factory<com.obnomex.component.config.domain.customizer.usecase.GetDeviceCustomizerUseCase> {
  public override fun createInstance(scope: Scope):
      com.obnomex.component.config.domain.customizer.usecase.GetDeviceCustomizerUseCase {
    val finalScope = getTargetScope(scope)
    // Each lookup uses the class alone, with no name, so it resolves the unnamed binding of that
    // type.
    val param1: com.obnomex.component.config.domain.customizer.CustomizerDataSource =
        finalScope.getInstance(com.obnomex.component.config.domain.customizer.CustomizerDataSource::class.java)
    val param2: com.obnomex.component.config.domain.usecase.GetConfigVersionUseCase =
        finalScope.getInstance(com.obnomex.component.config.domain.usecase.GetConfigVersionUseCase::class.java)
    // DispatcherProvider must still be resolved here because the constructor requires it, even
    // though the use case does not keep it.
    val param3: com.obnomex.utils.coroutines.DispatcherProvider =
        finalScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java)
    return GetDeviceCustomizerUseCase(param1, param2, param3)
  }

  /**
   * Returning the given scope unchanged means the instance is built in whichever scope asked for
   * it.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
