/*
 * Builds TvLiveControl for Toothpick. It resolves each constructor dependency from the scope it is
 * given, including the Scope itself, and passes them in constructor order. Because every
 * annotation flag returns false, Toothpick treats the binding as unscoped and creates a new
 * instance for each request.
 */
package com.obnomex.feature.player.presentation.tv.control.live

import callbacks.TrackingListener
import com.obnomex.feature.player.presentation.control.TrackControlViewHandler
import com.obnomex.feature.player.presentation.control.live.LivePlayingControlViewHandler
import layoutcache.LayoutCacheSupplier
import app.navigation2.NavigationContextProvider
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope
import app.player.track.TrackChooserMediator

class TvLiveControl__Factory : Factory<TvLiveControl> {
  override fun createInstance(scope: Scope): TvLiveControl {
    val targetScope = getTargetScope(scope)
    // The Scope dependency is itself fetched from the target scope and becomes the control's first
    // constructor argument.
    val parentScope = targetScope.getInstance(Scope::class.java)
    val playerConfig = targetScope.getInstance(PlayerConfig::class.java)
    val livePlayingControlViewHandler = targetScope.getInstance(LivePlayingControlViewHandler::class.java)
    val trackControlViewHandler = targetScope.getInstance(TrackControlViewHandler::class.java)
    val controlTaggingPlan = targetScope.getInstance(TrackingListener::class.java)
    val navigationContextSupplier = targetScope.getInstance(NavigationContextProvider::class.java)
    val navigationRequestLauncher = targetScope.getInstance(NavigationRequestLauncher::class.java)
    val layoutCacheSupplier = targetScope.getInstance(LayoutCacheSupplier::class.java)
    val trackChooserMediator = targetScope.getInstance(TrackChooserMediator::class.java)
    // The arguments follow the constructor's declared order, so a change to that order must be
    // made here as well.
    return TvLiveControl(parentScope, playerConfig, livePlayingControlViewHandler, trackControlViewHandler, controlTaggingPlan, navigationContextSupplier, navigationRequestLauncher, layoutCacheSupplier, trackChooserMediator)
  }

  /**
   * Resolution uses the given scope unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * None of these annotation flags is set, so no instance is cached or released by the scope.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
