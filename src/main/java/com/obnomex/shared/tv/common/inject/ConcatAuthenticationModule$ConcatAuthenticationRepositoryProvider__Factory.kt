/*
 * Toothpick factory that builds the module's ConcatAuthenticationRepositoryProvider from two named
 * bindings in the requesting scope: the Connector named "authent" and the UserConnector named
 * "pair", passed in that order.
 */
package com.obnomex.shared.tv.common.inject

import app.network.Connector
import app.network.UserConnector
import toothpick.Factory
import toothpick.Scope

public class `ConcatAuthenticationModule$ConcatAuthenticationRepositoryProvider__Factory` :
    Factory<ConcatAuthenticationModule.ConcatAuthenticationRepositoryProvider> {
  public override
      fun createInstance(scope: Scope): ConcatAuthenticationModule.ConcatAuthenticationRepositoryProvider {
    val targetScope = getTargetScope(scope)
    // These name strings have to equal the TOOTHPICK_NAME_AUTHENT and TOOTHPICK_NAME_PAIR
    // constants used by the provider's @Named parameters. The unnamed Connector key is bound to
    // the combined repository instead.
    val param1 = targetScope.getInstance(Connector::class.java, "authent")
    val param2 = targetScope.getInstance(UserConnector::class.java, "pair")
    return ConcatAuthenticationModule.ConcatAuthenticationRepositoryProvider(param1, param2)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
