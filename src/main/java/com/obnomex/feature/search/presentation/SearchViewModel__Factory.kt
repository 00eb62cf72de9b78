/*
 * Toothpick factory that builds SearchViewModel from the scope it is given, fetching and casting
 * SearchTaggingPlan, SearchAllUseCase and Config from it. Every annotation query answers false, so
 * the view model is reported as neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.search.presentation

import com.obnomex.component.analytics.search.SearchTaggingPlan
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class SearchViewModel__Factory : Factory<SearchViewModel> {
    override fun createInstance(scope: Scope): SearchViewModel {
        val targetScope = getTargetScope(scope)
        return SearchViewModel(
                targetScope.getInstance(SearchTaggingPlan::class.java) as SearchTaggingPlan,
                targetScope.getInstance(com.obnomex.feature.search.domain.usecase.SearchAllUseCase::class.java) as com.obnomex.feature.search.domain.usecase.SearchAllUseCase,
                targetScope.getInstance(Config::class.java) as Config
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Dependencies come from the caller's own scope, not from a parent or the root.
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
