/*
 * Toothpick factory for DefaultSyravoOfferLinkCodesProvider. createInstance calls the no-argument
 * constructor without reading the scope. Every annotation flag is false, so no instance is kept in
 * a scope.
 */
package com.obnomex.feature.syravo.domain

import toothpick.Factory
import toothpick.Scope

class DefaultSyravoOfferLinkCodesProvider__Factory : Factory<com.obnomex.feature.syravo.domain.DefaultSyravoOfferLinkCodesProvider> {
  override fun createInstance(scope: Scope): com.obnomex.feature.syravo.domain.DefaultSyravoOfferLinkCodesProvider {
    return DefaultSyravoOfferLinkCodesProvider()
  }
  override fun getTargetScope(scope: Scope) = scope
  override fun hasReleasableAnnotation() = false
  override fun hasSingletonAnnotation() = false
  override fun hasScopeAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
}
