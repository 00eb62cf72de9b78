/*
 * Builds a ParentalControlRepositoryImpl for Toothpick, handing it the ParentalControlServer bound
 * in the calling scope.
 */
package com.obnomex.feature.parentalcontrol.data.repository

import com.obnomex.feature.parentalcontrol.data.api.ParentalControlServer
import toothpick.Factory
import toothpick.Scope

class ParentalControlRepositoryImpl__Factory : Factory<ParentalControlRepositoryImpl> {

  override fun createInstance(scope: Scope): ParentalControlRepositoryImpl {
    val activeScope = getTargetScope(scope)
    // The server is resolved and passed in one expression; the repository gets no other
    // dependency.
    return ParentalControlRepositoryImpl(activeScope.getInstance(ParentalControlServer::class.java))
  }

  /**
   * Returning the given scope, with every flag below false, leaves the repository unscoped and
   * uncached by this factory.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
