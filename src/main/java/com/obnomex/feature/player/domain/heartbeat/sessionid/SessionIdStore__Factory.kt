/*
 * Lets Toothpick build SessionIdStore with its no-argument constructor and reports it as a scoped
 * singleton.
 */
package com.obnomex.feature.player.domain.heartbeat.sessionid

import toothpick.Factory
import toothpick.Scope

public class SessionIdStore__Factory : Factory<SessionIdStore> {
  public override fun createInstance(scope: Scope): SessionIdStore = SessionIdStore()

  /**
   * Returning the root scope places the singleton there, so every scope that asks for it shares
   * one instance.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasSingletonAnnotation(): Boolean = true
}
