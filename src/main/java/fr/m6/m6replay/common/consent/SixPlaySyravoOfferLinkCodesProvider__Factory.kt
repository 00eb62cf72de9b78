/*
 * A Toothpick factory for the offer-link codes provider, whose constructor takes no arguments, so
 * createInstance ignores the scope. All annotation queries return false, and getTargetScope hands
 * back the scope it receives.
 */
package fr.m6.m6replay.common.consent

import toothpick.Factory
import toothpick.Scope

class SixPlaySyravoOfferLinkCodesProvider__Factory : Factory<SixPlaySyravoOfferLinkCodesProvider> {
  override fun createInstance(scope: Scope): SixPlaySyravoOfferLinkCodesProvider {
    return SixPlaySyravoOfferLinkCodesProvider()
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
