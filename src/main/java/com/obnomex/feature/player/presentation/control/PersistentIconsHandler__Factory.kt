/*
 * Toothpick factory that builds a new PersistentIconsHandler on every createInstance call, with no
 * scope binding.
 */
package com.obnomex.feature.player.presentation.control

import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassNaming")
class PersistentIconsHandler__Factory : Factory<PersistentIconsHandler> {
    override fun createInstance(scope: Scope): PersistentIconsHandler {
        val targetScope = getTargetScope(scope)
        // The qualifier string must equal the fully qualified name of the PlayerServiceIconType
        // annotation. Only a ServiceIconType bound under that name is resolved here.
        val param1 = targetScope.getInstance(
            ServiceIconType::class.java,
            "com.obnomex.component.bundle.inject.PlayerServiceIconType"
        ) as ServiceIconType
        val param2 = targetScope.getInstance(IconsHelper::class.java) as IconsHelper
        val param3 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        return PersistentIconsHandler(param1, param2, param3)
    }

    /**
     * Returns the caller's scope unchanged, so all three dependencies are looked up in whichever
     * scope requests the handler.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This and the four flags below all return false, so Toothpick neither caches nor scopes the
     * instance.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

}
