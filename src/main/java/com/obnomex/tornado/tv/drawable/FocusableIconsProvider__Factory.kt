/*
 * Toothpick factory for FocusableIconsProvider that resolves IconsProvider and
 * ServiceIconsProvider from the given scope and passes them to the constructor.
 */
package com.obnomex.tornado.tv.drawable

import app.service.icon.IconsProvider
import com.obnomex.tornado.drawable.ServiceIconsProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class FocusableIconsProvider__Factory : Factory<FocusableIconsProvider> {
  public override fun createInstance(scope: Scope): FocusableIconsProvider {
     val targetScope = getTargetScope(scope)
     return FocusableIconsProvider(
       targetScope.getInstance(IconsProvider::class.java) as IconsProvider,
       targetScope.getInstance(ServiceIconsProvider::class.java) as ServiceIconsProvider
     )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags report false, so no scope or singleton binding applies and every createInstance call
   * constructs a fresh provider.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
