/*
 * A Toothpick factory that creates TrackMapperImpl with the TrackLanguageMapper found in the
 * requesting scope, which getTargetScope returns unchanged. Every annotation flag is false, so
 * nothing is declared singleton, scoped or releasable.
 */
package com.obnomex.feature.player.presentation.track

import tracklanguage.TrackLanguageMapper
import toothpick.Factory
import toothpick.Scope

class TrackMapperImpl__Factory : Factory<TrackMapperImpl> {
    override fun createInstance(scope: Scope): TrackMapperImpl {
        return TrackMapperImpl(
            trackLanguageMapper = getTargetScope(scope).getInstance(TrackLanguageMapper::class.java) as TrackLanguageMapper
        )
    }


    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
