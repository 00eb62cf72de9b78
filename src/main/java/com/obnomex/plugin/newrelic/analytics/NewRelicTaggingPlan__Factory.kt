/*
 * Toothpick factory that builds the NewRelicTaggingPlan singleton in the root scope. It draws the
 * context, dispatchers, user and profile suppliers, Google API check, config and two named strings
 * from that scope. Its flags report a scoped singleton that is neither releasable nor provided.
 */
package com.obnomex.plugin.newrelic.analytics

import android.content.Context
import com.obnomex.component.config.domain.Config
import googleservices.IsGoogleApiAvailableUseCase
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

public class NewRelicTaggingPlan__Factory : Factory<NewRelicTaggingPlan> {
  /**
   * Dependencies are resolved from the root scope even when the plan is requested from a child
   * scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasSingletonAnnotation(): Boolean = true

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): NewRelicTaggingPlan {
    val targetScopeForFactory = getTargetScope(scope)
    // Parameter names differ from the bound types: sessionStateSupplier receives UserSupplier, and
    // profileIdSupplier receives ProfileStoreSupplier.
    return NewRelicTaggingPlan(
      app = targetScopeForFactory.getInstance(Context::class.java),
      dispatcherProvider = targetScopeForFactory.getInstance(DispatcherProvider::class.java),
      sessionStateSupplier = targetScopeForFactory.getInstance(UserSupplier::class.java),
      profileIdSupplier = targetScopeForFactory.getInstance(ProfileStoreSupplier::class.java),
      isGoogleApiAvailable = targetScopeForFactory.getInstance(IsGoogleApiAvailableUseCase::class.java),
      config = targetScopeForFactory.getInstance(Config::class.java),
      platformCode = targetScopeForFactory.getInstance(String::class.java,
          "com.obnomex.utils.platform.inject.PlatformCode"),
      bedrockVersionName = targetScopeForFactory.getInstance(String::class.java,
          "com.obnomex.utils.platform.inject.BedrockVersionName"),
    )
  }
}
