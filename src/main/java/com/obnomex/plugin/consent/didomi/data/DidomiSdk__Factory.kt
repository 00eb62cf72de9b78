/*
 * Toothpick factory that builds DidomiSdk. It resolves the Context, tagging plan and Config from
 * the root scope and passes them to the constructor in that order. The flags report both a scope
 * and a singleton annotation, so Toothpick keeps one shared instance.
 */
package com.obnomex.plugin.consent.didomi.data

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import toothpick.Factory
import toothpick.Scope

public class DidomiSdk__Factory : Factory<DidomiSdk> {
  override fun getTargetScope(scope: Scope): Scope {
    // Always returns the root scope, whichever scope asks, so the instance and its dependencies
    // live at the root and child scopes share them.
    return scope.getRootScope()
  }

  public override fun createInstance(scope: Scope): DidomiSdk {
    val targetScope: Scope = getTargetScope(scope)
    // Each parameter is looked up by class in the target scope and cast, following the
    // constructor's order.
    val param1: Context = targetScope.getInstance(Context::class.java) as Context
    val param2: DeviceConsentTaggingPlan = targetScope.getInstance(DeviceConsentTaggingPlan::class.java) as DeviceConsentTaggingPlan
    val param3: Config = targetScope.getInstance(Config::class.java) as Config
    return DidomiSdk(param1, param2, param3)
  }

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasReleasableAnnotation(): Boolean = false
}
