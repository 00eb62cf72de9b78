/*
 * Builds AppDestinationViewModel for Toothpick. It resolves each of the ten constructor
 * dependencies by its class from the scope it is given, then calls the constructor with them.
 * Every annotation flag returns false, so the scope treats the class as unscoped: it is not a
 * singleton and not releasable, and each request for it gets a new instance.
 */
package com.obnomex.shared.common.feature.layout.presentation

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class `AppDestinationViewModel__Factory` : toothpick.Factory<com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel> {
    override fun createInstance(scope: toothpick.Scope): com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel {
        // The target scope is the given scope itself, so each dependency is looked up from
        // wherever the injection was requested.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.GetLayoutUseCase::class.java) as com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
        val param2 = targetScope.getInstance(com.obnomex.feature.offline.domain.usecase.IsDownloadToGoEnabledUseCase::class.java) as com.obnomex.feature.offline.domain.usecase.IsDownloadToGoEnabledUseCase
        val param3 = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase::class.java) as com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase
        val param4 = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase::class.java) as com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase
        val param5 = targetScope.getInstance(app.layout5.HandleBackgroundActionsUseCase::class.java) as app.layout5.HandleBackgroundActionsUseCase
        val param6 = targetScope.getInstance(com.obnomex.utils.time.ElapsedRealtime::class.java) as com.obnomex.utils.time.ElapsedRealtime
        val param7 = targetScope.getInstance(com.obnomex.component.layout.presentation.LegacyAlertModelFactory::class.java) as com.obnomex.component.layout.presentation.LegacyAlertModelFactory
        val param8 = targetScope.getInstance(com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan::class.java) as com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
        val param9 = targetScope.getInstance(com.obnomex.component.layout.domain.cache.LayoutCacheConsumer::class.java) as com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
        val param10 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as com.obnomex.utils.coroutines.DispatcherProvider
        // The arguments follow the constructor's parameter order; adding, removing or reordering a
        // constructor parameter means this call and the lookups above must change to match.
        return com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10)
    }

      /**
       * No scope annotation is present, so instances are not bound to any particular scope.
       */
      override fun getTargetScope(scope: toothpick.Scope): toothpick.Scope {
        return scope
      }

      /**
       * False means the view model is never released together with a scope's releasable instances.
       */
      override fun hasReleasableAnnotation(): Boolean {
        return false
      }

      override fun hasScopeAnnotation(): Boolean {
        return false
      }

      /**
       * With these flags false, Toothpick creates a new view model on every request instead of
       * caching one.
       */
      override fun hasSingletonAnnotation(): Boolean {
        return false
      }

      override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
      }

      override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
      }
    }
