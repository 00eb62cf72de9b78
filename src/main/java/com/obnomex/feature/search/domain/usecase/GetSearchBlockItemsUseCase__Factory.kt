/*
 * Toothpick factory for GetSearchBlockItemsUseCase: it resolves the repository and navigation
 * context from the scope it is given and passes them to the constructor. Every annotation check
 * returns false, so each request yields a new, unscoped instance.
 */
package com.obnomex.feature.search.domain.usecase

import app.navigation2.NavigationContextProvider as NavigationContextSupplier
import search.SearchRepository
import toothpick.Factory
import toothpick.Scope

class GetSearchBlockItemsUseCase__Factory : Factory<GetSearchBlockItemsUseCase> {
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): GetSearchBlockItemsUseCase {
    // Returns the incoming scope unchanged, so both lookups resolve there or in its parent scopes.
    val targetScope = getTargetScope(scope)
    val repository = targetScope.getInstance(SearchRepository::class.java) as SearchRepository
    val navigationContextSupplier = targetScope.getInstance(NavigationContextSupplier::class.java) as NavigationContextSupplier
    return GetSearchBlockItemsUseCase(repository, navigationContextSupplier)
  }
}
