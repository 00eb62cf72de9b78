/*
 * Toothpick factory for ContentAdvisoryViewHandler. It resolves the player config, service icon
 * type, icons helper and dispatcher provider from the given scope and passes them to the
 * constructor in that order, creating a new handler on each call. It declares no scope, singleton
 * or releasable annotation and uses the passed scope as target.
 */
package com.obnomex.feature.player.presentation.control

import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class ContentAdvisoryViewHandler__Factory : Factory<ContentAdvisoryViewHandler> {

    override fun createInstance(scope: Scope): ContentAdvisoryViewHandler {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig
        // Looked up under a named qualifier, so only the binding registered under that exact name
        // is used, not an unnamed ServiceIconType.
        val param2 = targetScope.getInstance(ServiceIconType::class.java, "com.obnomex.component.bundle.inject.PlayerServiceIconType") as ServiceIconType
        val param3 = targetScope.getInstance(IconsHelper::class.java) as IconsHelper
        val param4 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        return ContentAdvisoryViewHandler(param1, param2, param3, param4)
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasScopeAnnotation() = false
}
