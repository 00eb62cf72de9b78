/*
 * Toothpick factory for FcmTokenManager. It resolves a PushSolution from the scope it is given and
 * passes it to the constructor. All five annotation flags return false, marking the class as
 * neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.pushnotification.data

import app.push.PushSolution
import toothpick.Factory
import toothpick.Scope

class FcmTokenManager__Factory : Factory<FcmTokenManager> {
  public override fun createInstance(scope: Scope): FcmTokenManager {
    // Looks up the dependency in the scope returned by getTargetScope, which is the scope passed
    // in.
    val pushSolution = getTargetScope(scope).getInstance(
          PushSolution::class.java
        ) as PushSolution
    return FcmTokenManager(
          pushSolution = 
          pushSolution
        )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Returns the caller's scope unchanged, so creation uses the scope that requested the instance.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
