/*
 * A Toothpick factory that builds PlaybackNotificationManagerImpl from the Context and
 * DeepLinkCreator bound in the requesting scope. getTargetScope returns that scope unchanged, so
 * both dependencies come from it.
 */
package com.obnomex.feature.player.presentation.playbacknotification

import android.content.Context
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import toothpick.Factory
import toothpick.Scope

class PlaybackNotificationManagerImpl__Factory : Factory<PlaybackNotificationManagerImpl> {
    override fun createInstance(scope: Scope): PlaybackNotificationManagerImpl {
        val targetScope = getTargetScope(scope)
        return PlaybackNotificationManagerImpl(
            context = targetScope.getInstance(Context::class.java) as Context,
            deepLinkCreator = targetScope.getInstance(DeepLinkCreator::class.java) as DeepLinkCreator
        )
    }


    /**
     * All five annotation queries answer false, so Toothpick treats the class as unscoped and
     * builds a new instance for each request.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
