/*
 * Toothpick factory that builds IconsHelper in the root scope, pulling its IconsProvider and
 * ServiceIconsProvider from that same scope.
 */
package com.obnomex.tornado.drawable

import app.service.icon.IconsProvider
import com.obnomex.tornado.drawable.ServiceIconsProvider
import toothpick.Factory
import toothpick.Scope

class IconsHelper__Factory : Factory<IconsHelper> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Together with the root target scope, the singleton flag makes Toothpick keep one IconsHelper
   * for the whole scope tree.
   */
  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun createInstance(scope: Scope): IconsHelper {
    // Dependencies are resolved from the root scope rather than from the scope the caller passed
    // in.
    val targetScope = getTargetScope(scope)
    return IconsHelper(targetScope.getInstance(IconsProvider::class.java) as IconsProvider,
        targetScope.getInstance(ServiceIconsProvider::class.java) as ServiceIconsProvider)
  }
}
