/*
 * Toothpick factory that assembles LegacyZalraTiaViewModel. All six annotation queries answer
 * false, so nothing marks the view model as scoped, singleton or releasable, and getTargetScope
 * hands back the requesting scope itself. createInstance resolves each constructor dependency from
 * that scope one after another, then calls the constructor once with all of them. One of these
 * dependencies is LegacyAlertModelFactory, whose own factory pulls ZalraTiaResourceManager from
 * the same scope, so that binding has to exist there too.
 */
package com.obnomex.component.layout.presentation

import toothpick.Factory
import toothpick.Scope

/**
 * Builds LegacyZalraTiaViewModel from 25 dependencies, each looked up in the target scope.
 */
class LegacyZalraTiaViewModel__Factory : Factory<com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel> {

  /**
   * Returns the given scope unchanged, so the lookups below run in whatever scope requested the
   * view model rather than in a parent or root scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * False: no scope annotation, so Toothpick does not tie the instance to a particular scope.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * False: not marked singleton, so this factory does not ask Toothpick to keep and reuse one
   * instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * False: the provider of this type is not marked releasable.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * False: the provider is not marked singleton either.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * False: the class carries no releasable annotation.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Each getInstance call resolves one dependency by its class. Several locals are named
   * differently from their types: legacyBlockPagedListFactory holds an AldaDexFactory,
   * emptyPagedListFactory a BasePagedListFactory, layoutSideEffectSupplier a
   * LayoutSideEffectContract and presentedItemsTaggingPlan an ActionCallback. When editing, go by
   * the type in the getInstance call, not by the name. Every lookup finishes before the
   * constructor runs, so the view model is never built with only part of its dependencies. Binding
   * a different implementation of any of these types in the scope changes what the view model
   * receives.
   */
  override fun createInstance(scope: Scope): com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel {
    // This is always the same scope as the argument, because getTargetScope returns it as is.
    val targetScope = getTargetScope(scope)
    // bind com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
    val getLayoutUseCase: com.obnomex.component.layout.domain.usecase.GetLayoutUseCase = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.GetLayoutUseCase::class.java)
    // bind com.obnomex.component.layout.domain.usecase.GetBlockUseCase
    val getBlockUseCase: com.obnomex.component.layout.domain.usecase.GetBlockUseCase = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.GetBlockUseCase::class.java)
    // bind com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase
    val updateBookmarkUseCase: com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase = targetScope.getInstance(com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase::class.java)
    // bind com.obnomex.utils.time.ElapsedRealtime
    val elapsedRealtime: com.obnomex.utils.time.ElapsedRealtime = targetScope.getInstance(com.obnomex.utils.time.ElapsedRealtime::class.java)
    // bind com.obnomex.component.layout.domain.refresh.usecase.GetLayoutAutoRefreshStrategyUseCase
    val getLayoutAutoRefreshStrategyUseCase: com.obnomex.component.layout.domain.refresh.usecase.GetLayoutAutoRefreshStrategyUseCase = targetScope.getInstance(com.obnomex.component.layout.domain.refresh.usecase.GetLayoutAutoRefreshStrategyUseCase::class.java)
    // bind com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase
    val checkAutoRefreshUseCase: com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase = targetScope.getInstance(com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase::class.java)
    // bind app.time.LayoutInvalidationTimeSupplier
    val layoutInvalidationTimeSupplier: app.time.LayoutInvalidationTimeSupplier = targetScope.getInstance(app.time.LayoutInvalidationTimeSupplier::class.java)
    // bind app.aldadex.AldaDexFactory
    val legacyBlockPagedListFactory: app.aldadex.AldaDexFactory = targetScope.getInstance(app.aldadex.AldaDexFactory::class.java)
    // bind app.aldadex.BasePagedListFactory
    val emptyPagedListFactory: app.aldadex.BasePagedListFactory = targetScope.getInstance(app.aldadex.BasePagedListFactory::class.java)
    // bind com.obnomex.component.layout.presentation.LegacyAlertModelFactory
    val legacyAlertModelFactory: com.obnomex.component.layout.presentation.LegacyAlertModelFactory = targetScope.getInstance(com.obnomex.component.layout.presentation.LegacyAlertModelFactory::class.java)
    // bind com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
    val layoutTaggingPlan: com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan = targetScope.getInstance(com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan::class.java)
    // bind com.obnomex.feature.offline.domain.usecase.IsDownloadToGoEnabledUseCase
    val isDownloadToGoEnabledUseCase: com.obnomex.feature.offline.domain.usecase.IsDownloadToGoEnabledUseCase = targetScope.getInstance(com.obnomex.feature.offline.domain.usecase.IsDownloadToGoEnabledUseCase::class.java)
    // bind com.obnomex.feature.offline.domain.DownloadManager
    val downloadManager: com.obnomex.feature.offline.domain.DownloadManager = targetScope.getInstance(com.obnomex.feature.offline.domain.DownloadManager::class.java)
    // bind com.obnomex.component.layout.presentation.configuration.LayoutConfig
    val config: com.obnomex.component.layout.presentation.configuration.LayoutConfig = targetScope.getInstance(com.obnomex.component.layout.presentation.configuration.LayoutConfig::class.java)
    // bind com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase
    val handleLayoutRedirectionActionUseCase: com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase::class.java)
    // bind app.layout5.HandleBackgroundActionsUseCase
    val handleBackgroundActionsUseCase: app.layout5.HandleBackgroundActionsUseCase = targetScope.getInstance(app.layout5.HandleBackgroundActionsUseCase::class.java)
    // bind offlineusecase.GetOfflineMediaTitleUseCase
    val getOfflineMediaTitleUseCase: offlineusecase.GetOfflineMediaTitleUseCase = targetScope.getInstance(offlineusecase.GetOfflineMediaTitleUseCase::class.java)
    // bind layoutcache.LayoutCacheSupplier
    val layoutCacheSupplier: layoutcache.LayoutCacheSupplier = targetScope.getInstance(layoutcache.LayoutCacheSupplier::class.java)
    // bind com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
    val layoutCacheConsumer: com.obnomex.component.layout.domain.cache.LayoutCacheConsumer = targetScope.getInstance(com.obnomex.component.layout.domain.cache.LayoutCacheConsumer::class.java)
    // bind com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase
    val handleLayoutFlashMessagesUseCase: com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase::class.java)
    // bind com.obnomex.utils.coroutines.DispatcherProvider
    val dispatcherProvider: com.obnomex.utils.coroutines.DispatcherProvider = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java)
    // bind com.obnomex.component.layout.presentation.ConvertLayoutToNavigationRequestUseCase
    val convertLayoutToNavigationRequestUseCase: com.obnomex.component.layout.presentation.ConvertLayoutToNavigationRequestUseCase = targetScope.getInstance(com.obnomex.component.layout.presentation.ConvertLayoutToNavigationRequestUseCase::class.java)
    // bind sideeffect.LayoutSideEffectContract
    val layoutSideEffectSupplier: sideeffect.LayoutSideEffectContract = targetScope.getInstance(sideeffect.LayoutSideEffectContract::class.java)
    // bind app.analytics.presented.PresentedItemsAggregatorConsumer
    val presentedItemsAggregatorConsumer: app.analytics.presented.PresentedItemsAggregatorConsumer = targetScope.getInstance(app.analytics.presented.PresentedItemsAggregatorConsumer::class.java)
    // bind app.analytics.presented.ActionCallback
    val presentedItemsTaggingPlan: app.analytics.presented.ActionCallback = targetScope.getInstance(app.analytics.presented.ActionCallback::class.java)
    // Arguments are positional and follow the constructor's parameter order, twenty-five in all.
    // Adding, removing or reordering a constructor parameter means changing this list and the
    // matching lookup above together. Swapping, for example, updateBookmarkUseCase and
    // elapsedRealtime here would fail to compile, because their types differ.
    val legacyZalraTiaViewModel = com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel(getLayoutUseCase, getBlockUseCase, updateBookmarkUseCase, elapsedRealtime, getLayoutAutoRefreshStrategyUseCase, checkAutoRefreshUseCase, layoutInvalidationTimeSupplier, legacyBlockPagedListFactory, emptyPagedListFactory, legacyAlertModelFactory, layoutTaggingPlan, isDownloadToGoEnabledUseCase, downloadManager, config, handleLayoutRedirectionActionUseCase, handleBackgroundActionsUseCase, getOfflineMediaTitleUseCase, layoutCacheSupplier, layoutCacheConsumer, handleLayoutFlashMessagesUseCase, dispatcherProvider, convertLayoutToNavigationRequestUseCase, layoutSideEffectSupplier, presentedItemsAggregatorConsumer, presentedItemsTaggingPlan)
    // A new object is returned on each call; nothing in this factory keeps a reference to it.
    return legacyZalraTiaViewModel
  }
}
