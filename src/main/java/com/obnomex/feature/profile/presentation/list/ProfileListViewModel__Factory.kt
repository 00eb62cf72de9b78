/*
 * Toothpick factory that resolves the use case, resource provider and dispatcher provider from the
 * requesting scope and passes them to a new ProfileListViewModel.
 */
package com.obnomex.feature.profile.presentation.list

import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase
import profile.list.ProfileListResourceProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ProfileListViewModel__Factory : Factory<ProfileListViewModel> {

  override fun createInstance(scope: Scope): ProfileListViewModel {
    val targetScope = this.getTargetScope(scope)
    val param1: GetProfileListUseCase = targetScope.getInstance(GetProfileListUseCase::class.java) as GetProfileListUseCase
    // ProfileListResourceProvider is an interface key, so the scope must bind it to an
    // implementation or resolution fails.
    val param2: ProfileListResourceProvider = targetScope.getInstance(ProfileListResourceProvider::class.java) as ProfileListResourceProvider
    val param3: DispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    // Arguments follow constructor order; no instance is cached, so each request yields a new
    // ViewModel.
    return ProfileListViewModel(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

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
