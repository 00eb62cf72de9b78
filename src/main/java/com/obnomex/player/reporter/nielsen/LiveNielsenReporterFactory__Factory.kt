/*
 * Toothpick factory for LiveNielsenReporterFactory. It resolves the five constructor dependencies
 * from the requesting scope and builds a new instance on each call.
 */
package com.obnomex.player.reporter.nielsen

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import nielsen.NielsenReporterKey
import nielsen.NielsenSdkKey
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

public class LiveNielsenReporterFactory__Factory : Factory<LiveNielsenReporterFactory> {
  /**
   * No singleton or scope annotation is present, so the result is not cached.
   */
  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): LiveNielsenReporterFactory {
    val targetScope = getTargetScope(scope)
    // Arguments are fetched in constructor order, and each getInstance result is cast to the
    // requested type. Creation fails if any of the five bindings cannot be resolved.
    return LiveNielsenReporterFactory(targetScope.getInstance(Context::class.java) as Context,
        targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider,
        targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig,
        targetScope.getInstance(NielsenSdkKey::class.java) as NielsenSdkKey,
        targetScope.getInstance(NielsenReporterKey::class.java) as NielsenReporterKey)
  }

  /**
   * Dependencies are looked up in the same scope that requested the instance.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
