/*
 * Builds a DefaultRecommendationsRepository for the Toothpick scope it is given. It looks up the
 * Context and Config bindings in that same scope and passes them to the constructor, and it
 * reports no scope, singleton or releasable annotation.
 */
package com.obnomex.plugin.recommendation.tv.data

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class DefaultRecommendationsRepository__Factory : Factory<DefaultRecommendationsRepository> {
  override fun createInstance(scope: Scope): DefaultRecommendationsRepository {
    val targetScope = getTargetScope(scope)
    // The casts throw ClassCastException if the scope returns an instance of another type.
    val context = targetScope.getInstance(Context::class.java) as Context
    val config = targetScope.getInstance(Config::class.java) as Config
    return DefaultRecommendationsRepository(context, config)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
