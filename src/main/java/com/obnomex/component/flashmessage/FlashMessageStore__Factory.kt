/*
 * Tells Toothpick to treat FlashMessageStore as a singleton. The scope and singleton queries
 * answer true, and getTargetScope returns the root scope, so the store is built there rather than
 * in the requesting scope.
 */
package com.obnomex.component.flashmessage

import toothpick.Factory
import toothpick.Scope

class FlashMessageStore__Factory : Factory<FlashMessageStore> {

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = true

  override fun hasSingletonAnnotation() = true

  override fun hasProvidesSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun createInstance(scope: Scope): FlashMessageStore {
    return FlashMessageStore(
    )
  }

}
