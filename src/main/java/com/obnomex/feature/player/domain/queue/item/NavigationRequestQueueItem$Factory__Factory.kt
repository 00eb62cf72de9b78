/*
 * Creates NavigationRequestQueueItem.Factory objects for the Toothpick injector, filling its two
 * constructor arguments with a Context and a NavigationRequestLauncher from the scope. Every
 * annotation query returns false, so no singleton, scope or releasable handling is declared for
 * this factory.
 */
package com.obnomex.feature.player.domain.queue.item

import android.content.Context
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class `NavigationRequestQueueItem$Factory__Factory` : Factory<NavigationRequestQueueItem.Factory> {

    override fun createInstance(scope: Scope): NavigationRequestQueueItem.Factory {
      // getTargetScope hands back the given scope unchanged, so both dependencies are looked up
      // from the caller's scope.
      val targetScope = getTargetScope(scope)
      return NavigationRequestQueueItem.Factory(context = targetScope.getInstance(Context::class.java), navigationRequestLauncher = targetScope.getInstance(NavigationRequestLauncher::class.java))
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
