/*
 * Toothpick factory that builds a new ProfileMapper on each call. It first asks the given scope
 * for the AvatarMapper that the constructor requires. The target scope is the passed scope itself,
 * and every annotation flag is false, so nothing marks the instance as singleton or releasable.
 */
package com.obnomex.feature.profile.data.mapper

import toothpick.Factory
import toothpick.Scope

class ProfileMapper__Factory : Factory<ProfileMapper> {
	override fun createInstance(scope: Scope): ProfileMapper {
		val avatarMapper: com.obnomex.feature.profile.data.mapper.AvatarMapper = getTargetScope(scope).getInstance(com.obnomex.feature.profile.data.mapper.AvatarMapper::class.java)
		return ProfileMapper(avatarMapper)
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
