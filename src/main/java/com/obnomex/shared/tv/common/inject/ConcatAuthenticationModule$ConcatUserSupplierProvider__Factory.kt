/*
 * Toothpick factory for ConcatUserSupplierProvider. It fetches the "authent" and "pair"
 * UserSessionState bindings plus a DispatcherProvider from the requesting scope and constructs the
 * provider with them.
 */
package com.obnomex.shared.tv.common.inject

import app.user.state.UserSessionState
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

public class `ConcatAuthenticationModule$ConcatUserSupplierProvider__Factory` :
    Factory<ConcatAuthenticationModule.ConcatUserSupplierProvider> {
  public override fun createInstance(scope: Scope): ConcatAuthenticationModule.ConcatUserSupplierProvider {
    val targetScope = getTargetScope(scope)
    // Argument order matters. The first two arguments share a type, so swapping them would swap
    // which session the provider treats as authent and which as pair, with no type error.
    return ConcatAuthenticationModule.ConcatUserSupplierProvider(
      targetScope.getInstance(UserSessionState::class.java, "authent"),
      targetScope.getInstance(UserSessionState::class.java, "pair"),
      targetScope.getInstance(DispatcherProvider::class.java)
      )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
