/*
 * Builds ParentalCodeQueueItem objects for the Toothpick injector, pulling its Config,
 * CheckParentalCodeUseCase and DispatcherProvider from the given scope. Every annotation query
 * returns false, so each request gets a new item with no declared singleton, scope or releasable
 * handling.
 */
package com.obnomex.feature.player.domain.queue.item

import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ParentalCodeQueueItem__Factory : Factory<ParentalCodeQueueItem> {

    /**
     * getTargetScope returns the scope it receives, so all three dependencies come from the
     * caller's scope.
     */
    override fun createInstance(scope: Scope): ParentalCodeQueueItem {
      val targetScope = getTargetScope(scope)
      return ParentalCodeQueueItem(config = targetScope.getInstance(Config::class.java), checkParentalCodeUseCase = targetScope.getInstance(CheckParentalCodeUseCase::class.java), dispatcher = targetScope.getInstance(DispatcherProvider::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
      return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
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

  }
