/*
 * Toothpick factory that builds a new ProfileFieldsMapper on every createInstance call and takes
 * nothing from the scope. The target scope is the one passed in, and every annotation flag returns
 * false.
 */
package com.obnomex.feature.profile.data.mapper

import toothpick.Factory
import toothpick.Scope

class ProfileFieldsMapper__Factory : Factory<ProfileFieldsMapper> {
	override fun createInstance(scope: Scope): ProfileFieldsMapper {
		return ProfileFieldsMapper()
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	@Override
	override fun hasReleasableAnnotation() : Boolean {
		return false
	}

	@Override
	override fun hasSingletonAnnotation() : Boolean {
		return false
	}

	@Override
	override fun hasProvidesSingletonAnnotation() : Boolean {
		return false
	}

	@Override
	override fun hasProvidesReleasableAnnotation() : Boolean {
		return false
	}

	override fun hasScopeAnnotation() : Boolean {
		return false
	}
}
