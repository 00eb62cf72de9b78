/*
 * Creates SettingsViewModel instances for the Toothpick injector, pulling each constructor
 * argument from the scope it is given. It applies no scope, singleton or releasable rules, so each
 * request builds a new view model.
 */
package com.obnomex.shared.tv.feature.fields.presentation.viewmodel

import toothpick.Factory
import toothpick.Scope

class SettingsViewModel__Factory : Factory<SettingsViewModel> {

	
		/**
		 * Returns the scope it is passed, so dependencies come from the requesting scope rather
		 * than from a named one.
		 */
		override fun getTargetScope(scope: Scope): Scope {
			return scope
		}
	
		/**
		 * Looks up each of the eight dependencies by its class in the target scope, casts it to
		 * that type and passes it to the constructor by parameter name. Adding a constructor
		 * parameter needs a matching lookup here.
		 */
		override fun createInstance(scope: Scope): SettingsViewModel {
			val targetScope : Scope = getTargetScope(scope)
			val profileFeatureConfig : profile.ProfileFeatureConfig = targetScope.getInstance(profile.ProfileFeatureConfig::class.java) as profile.ProfileFeatureConfig
			val profileStoreSupplier : com.obnomex.component.profile.ProfileStoreSupplier = targetScope.getInstance(com.obnomex.component.profile.ProfileStoreSupplier::class.java) as com.obnomex.component.profile.ProfileStoreSupplier
			val userSupplier : com.obnomex.utils.user.store.UserSupplier = targetScope.getInstance(com.obnomex.utils.user.store.UserSupplier::class.java) as com.obnomex.utils.user.store.UserSupplier
			val getProfileListUseCase : com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase = targetScope.getInstance(com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase::class.java) as com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase
			val shouldEnableDebugMenu : com.obnomex.feature.debugmenu.domain.usecase.ShouldEnableDebugMenuUseCase = targetScope.getInstance(com.obnomex.feature.debugmenu.domain.usecase.ShouldEnableDebugMenuUseCase::class.java) as com.obnomex.feature.debugmenu.domain.usecase.ShouldEnableDebugMenuUseCase
			val navigationEntryUseCase : com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase = targetScope.getInstance(com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase::class.java) as com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase
			val profileTaggingPlan : com.obnomex.feature.profile.domain.ProfileTaggingPlan = targetScope.getInstance(com.obnomex.feature.profile.domain.ProfileTaggingPlan::class.java) as com.obnomex.feature.profile.domain.ProfileTaggingPlan
			val mapper : com.obnomex.feature.profile.data.mapper.ProfileMapper = targetScope.getInstance(com.obnomex.feature.profile.data.mapper.ProfileMapper::class.java) as com.obnomex.feature.profile.data.mapper.ProfileMapper
			return SettingsViewModel(
				profileFeatureConfig = profileFeatureConfig, 
				profileStoreSupplier = profileStoreSupplier, 
				userSupplier = userSupplier, 
				getProfileListUseCase = getProfileListUseCase, 
				shouldEnableDebugMenu = shouldEnableDebugMenu, 
				navigationEntryUseCase = navigationEntryUseCase, 
				profileTaggingPlan = profileTaggingPlan, 
				mapper = mapper
				)
		}
	
	
	/**
	 * This flag and the four below all return false, so the injector treats the class as unscoped
	 * and keeps no shared instance of it.
	 */
	override fun hasReleasableAnnotation(): kotlin.Boolean = false
	
	
	override fun hasSingletonAnnotation(): kotlin.Boolean = false
	
	
	override fun hasScopeAnnotation(): kotlin.Boolean = false
	
	
	override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false
	
	
	override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false
	
}
