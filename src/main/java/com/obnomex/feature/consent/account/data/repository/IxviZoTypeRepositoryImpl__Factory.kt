/*
 * Toothpick factory that builds IxviZoTypeRepositoryImpl with the Context bound in the target
 * scope.
 */
package com.obnomex.feature.consent.account.data.repository

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class IxviZoTypeRepositoryImpl__Factory : Factory<IxviZoTypeRepositoryImpl> {

	override fun createInstance(scope: Scope): IxviZoTypeRepositoryImpl {
		// The target scope is the requesting scope itself, so the Context must be bound there or
		// in a parent scope, otherwise the lookup fails.
		val targetScope = getTargetScope(scope)
		return IxviZoTypeRepositoryImpl(targetScope.getInstance(Context::class.java))
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation() : Boolean = false

	override fun hasProvidesReleasableAnnotation() : Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

}
