/*
 * Builds EpgViewModel for the Toothpick injector. createInstance looks up the eight constructor
 * dependencies in the scope it is given, casts each one to its type, and passes them to the
 * constructor in its parameter order. getTargetScope returns the same scope, so lookups happen
 * where the request was made. Every annotation flag returns false, so Toothpick neither binds the
 * view model to a scope nor keeps it as a singleton.
 */
package com.obnomex.feature.epg.presentation

import layoutcache.LayoutCacheSupplier
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.feature.epg.domain.usecase.GetEpgDatesUseCase
import com.obnomex.feature.epg.presentation.paging.EpgPagerFactory
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.component.time.api.TimeRepository as Marker
import resources.EpgResourceManager
import com.obnomex.utils.time.ElapsedRealtime
import toothpick.Factory
import toothpick.Scope

class EpgViewModel__Factory : Factory<EpgViewModel> {
  public override fun createInstance(scope: Scope): EpgViewModel {
    val targetScope = getTargetScope(scope)
    // The pager factory is only a constructor argument: the view model builds its channel flow
    // from it at construction and does not keep it as a field.
    val param1 = targetScope.getInstance(EpgPagerFactory::class.java) as com.obnomex.feature.epg.presentation.paging.EpgPagerFactory
    val param2 = targetScope.getInstance(DispatcherProvider::class.java) as com.obnomex.utils.coroutines.DispatcherProvider
    // The time repository is looked up under its import alias Marker, matching the constructor's
    // parameter type.
    val param3 = targetScope.getInstance(Marker::class.java) as Marker
    val param4 = targetScope.getInstance(GetEpgDatesUseCase::class.java) as com.obnomex.feature.epg.domain.usecase.GetEpgDatesUseCase
    val param5 = targetScope.getInstance(EpgResourceManager::class.java) as resources.EpgResourceManager
    val param6 = targetScope.getInstance(LayoutCacheSupplier::class.java) as layoutcache.LayoutCacheSupplier
    val param7 = targetScope.getInstance(LayoutTaggingPlan::class.java) as com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
    val param8 = targetScope.getInstance(ElapsedRealtime::class.java) as com.obnomex.utils.time.ElapsedRealtime
    // All eight parameter types differ, so passing them in a different order than the constructor
    // declares fails to compile instead of silently swapping dependencies.
    return EpgViewModel(param1, param2, param3, param4, param5, param6, param7, param8)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
