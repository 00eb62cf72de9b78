/*
 * Builds DefaultRegisterLegalResourceProvider for Toothpick. All annotation flags return false, so
 * nothing is scoped or cached. The only dependency, a Context, is fetched from the scope passed
 * in.
 */
package com.obnomex.feature.authentication.presentation.tv.register

import android.content.Context
import toothpick.Factory
import toothpick.Scope

public class DefaultRegisterLegalResourceProvider__Factory :
    Factory<DefaultRegisterLegalResourceProvider> {
  @Suppress("DEPRECATION") public override fun hasScopeAnnotation(): Boolean = false

  public override
      fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation():
      Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Returns the given scope unchanged, so createInstance looks up the Context in that same scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override
      /**
       * Asks the scope for a Context, then passes it by name to the constructor; each call builds
       * a new provider.
       */
      fun createInstance(scope: Scope): DefaultRegisterLegalResourceProvider =
      DefaultRegisterLegalResourceProvider(context =
      getTargetScope(scope).getInstance(Context::class.java) as Context)
}
