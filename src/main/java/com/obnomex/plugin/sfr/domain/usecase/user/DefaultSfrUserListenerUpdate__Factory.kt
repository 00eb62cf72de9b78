/*
 * Toothpick factory for DefaultSfrUserListenerUpdate: createInstance resolves one Context from the
 * given scope and wraps it in a new instance on each call. Every annotation flag is false, and the
 * target scope is the scope passed in.
 */
package com.obnomex.plugin.sfr.domain.usecase.user

import android.content.Context
import toothpick.Factory
import toothpick.Scope

public class DefaultSfrUserListenerUpdate__Factory : Factory<DefaultSfrUserListenerUpdate> {
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): DefaultSfrUserListenerUpdate {
    val param1 = getTargetScope(scope).getInstance(Context::class.java) as Context
    return DefaultSfrUserListenerUpdate(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
