/*
 * Toothpick factory that resolves TvLogoutUserUseCase's five dependencies from the requesting
 * scope and passes them in constructor order, with no caching or scoping.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import android.content.Context
import authinfo.AuthenticationInformationRepository
import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import repository.DevicesRepository
import app.network.Connector
import toothpick.Factory
import toothpick.Scope

class TvLogoutUserUseCase__Factory : Factory<TvLogoutUserUseCase> {

	override fun createInstance(scope: Scope): TvLogoutUserUseCase {
		val targetScope = getTargetScope(scope)
		// Context comes from the same scope and must be bound there or in a parent.
		val param1: Context = targetScope.getInstance(Context::class.java)
		val param2: Connector = targetScope.getInstance(Connector::class.java)
		// DevicesRepository is requested by interface, but the use case casts it to
		// DevicesRepositoryImpl, so the binding must map to that class.
		val param3: DevicesRepository = targetScope.getInstance(DevicesRepository::class.java)
		val param4: DevicesManagementCenterTaggingPlan = targetScope.getInstance(DevicesManagementCenterTaggingPlan::class.java)
		val param5: AuthenticationInformationRepository = targetScope.getInstance(AuthenticationInformationRepository::class.java)
		return TvLogoutUserUseCase(param1, param2, param3, param4, param5)
	}

	/**
	 * Lookups stay in the scope that made the request.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * All annotation flags are false, so the use case is neither cached nor bound to a scope.
	 */
	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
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
}
