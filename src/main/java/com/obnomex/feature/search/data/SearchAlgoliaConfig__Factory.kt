/*
 * Toothpick factory that creates a new SearchAlgoliaConfig for each request, taking Config from
 * the requesting scope. Every annotation flag returns false, so no instance is cached.
 */
package com.obnomex.feature.search.data

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class SearchAlgoliaConfig__Factory : Factory<SearchAlgoliaConfig> {

  override fun createInstance(scope: Scope): SearchAlgoliaConfig {
    val scope = getTargetScope(scope)
    return SearchAlgoliaConfig(
        scope.getInstance(Config::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

}
