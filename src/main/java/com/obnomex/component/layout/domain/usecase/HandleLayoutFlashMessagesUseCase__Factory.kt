/*
 * Builds `HandleLayoutFlashMessagesUseCase` for Toothpick in the root scope and takes its
 * `FlashMessageConsumer` from there. The scope and singleton flags make that single instance the
 * one every scope receives.
 */
package com.obnomex.component.layout.domain.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class HandleLayoutFlashMessagesUseCase__Factory : Factory<com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    // Root scope, so the consumer used is the root binding even when the request comes from a
    // child scope.
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase {
  	val param1: com.obnomex.component.flashmessage.FlashMessageConsumer
  	getTargetScope(scope).run {
  		param1=getInstance(com.obnomex.component.flashmessage.FlashMessageConsumer::class.java)
  	}
  	return com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
