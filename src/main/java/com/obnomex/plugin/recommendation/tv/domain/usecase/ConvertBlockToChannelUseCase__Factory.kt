/*
 * Builds ConvertBlockToChannelUseCase for Toothpick: createInstance looks up a DeepLinkCreator in
 * the scope it is given and passes it to the constructor. Every annotation flag returns false, so
 * the class is unscoped and each request builds a new instance.
 */
package com.obnomex.plugin.recommendation.tv.domain.usecase

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator

import toothpick.Factory
import toothpick.Scope

public class ConvertBlockToChannelUseCase__Factory : Factory<ConvertBlockToChannelUseCase> {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun createInstance(scope: Scope): ConvertBlockToChannelUseCase {
    val param1 = getTargetScope(scope).getInstance(DeepLinkCreator::class.java)
    val _param1 : DeepLinkCreator = param1 as DeepLinkCreator
    return ConvertBlockToChannelUseCase(_param1)
  }

  /**
   * Returns the scope unchanged, so the lookup starts where injection was requested.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasScopeAnnotation(): Boolean {
      return false
  }
}
