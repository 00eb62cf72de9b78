/*
 * A Toothpick factory that resolves Context and TrackMapper from the requesting scope, which
 * getTargetScope returns unchanged, and passes them to TrackChooserMediatorImpl. All annotation
 * flags are false, so the mediator is neither singleton nor scoped, and each instance starts with
 * empty maps and no bound player.
 */
package com.obnomex.feature.player.presentation.track.chooser

import android.content.Context
import mapper.TrackMapper
import toothpick.Factory
import toothpick.Scope

class TrackChooserMediatorImpl__Factory : Factory<TrackChooserMediatorImpl> {
    override fun createInstance(scope: Scope): TrackChooserMediatorImpl {
        val targetScope = getTargetScope(scope)
        return TrackChooserMediatorImpl(
            context = targetScope.getInstance(Context::class.java) as Context,
            trackMapper = targetScope.getInstance(TrackMapper::class.java) as TrackMapper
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
