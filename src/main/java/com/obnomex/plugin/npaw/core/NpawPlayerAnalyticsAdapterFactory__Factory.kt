/*
 * Toothpick factory for the holder. createInstance resolves each constructor argument from the
 * given scope, and the version name is looked up as a String bound under the VersionName
 * qualifier's fully qualified name. Every annotation flag returns false and the target scope is
 * the incoming one, so each call yields a fresh instance.
 */
package com.obnomex.plugin.npaw.core

import android.app.Application
import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class NpawPlayerAnalyticsAdapterFactory__Factory : Factory<NpawPlayerAnalyticsAdapterFactory> {


  override fun createInstance(scope: Scope): NpawPlayerAnalyticsAdapterFactory {
    val targetScope = getTargetScope(scope)
    return NpawPlayerAnalyticsAdapterFactory(
        targetScope.getInstance(Context::class.java),
        targetScope.getInstance(Config::class.java),
        targetScope.getInstance(PlayerConfig::class.java),
        targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.VersionName"),
        targetScope.getInstance(Application::class.java)
    )
  }


  override fun getTargetScope(scope: Scope) = scope


  override fun hasScopeAnnotation() = false


  override fun hasProvidesSingletonAnnotation() = false


  override fun hasProvidesReleasableAnnotation() = false


  override fun hasSingletonAnnotation() = false


  override fun hasReleasableAnnotation() = false


}
