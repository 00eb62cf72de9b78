/*
 * Builds NoPartnerAuthAvailabilityUseCase for Toothpick. All five annotation flags return false,
 * so no scoping or singleton caching is requested and the factory holds no state between calls.
 */
package com.obnomex.feature.authentication.presentation.tv.partner

import toothpick.Factory
import toothpick.Scope

public class NoPartnerAuthAvailabilityUseCase__Factory : Factory<NoPartnerAuthAvailabilityUseCase>
    {
  @Suppress("DEPRECATION") public override fun hasScopeAnnotation(): Boolean = false

  public override
      fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation():
      Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Returns the scope it was given unchanged, because the class is bound to no particular scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Each call constructs a fresh instance without using the scope.
   */
  public override fun createInstance(scope: Scope): NoPartnerAuthAvailabilityUseCase =
      NoPartnerAuthAvailabilityUseCase()
}
