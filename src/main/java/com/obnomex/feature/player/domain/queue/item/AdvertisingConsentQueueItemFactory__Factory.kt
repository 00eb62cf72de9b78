/*
 * Toothpick factory for AdvertisingConsentQueueItem.Factory; it reports no singleton, releasable
 * or scope annotation, so every createInstance call builds a new Factory around a
 * NavigationRequestLauncher taken from the requesting scope.
 */
package com.obnomex.feature.player.domain.queue.item

import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import toothpick.Factory
import toothpick.Scope

class `AdvertisingConsentQueueItem$Factory__Factory` : Factory<AdvertisingConsentQueueItem.Factory> {
        public override fun hasProvidesSingletonAnnotation(): Boolean {
                return false
        }

        public override fun hasProvidesReleasableAnnotation(): Boolean {
                return false
        }

        public override fun hasReleasableAnnotation(): Boolean {
                return false
        }

        public override fun hasSingletonAnnotation(): Boolean {
                return false
        }

        public override fun hasScopeAnnotation(): Boolean {
                return false
        }

        public override fun createInstance(scope: Scope): AdvertisingConsentQueueItem.Factory {
                val targetScope: Scope = getTargetScope(scope)
                // The launcher is resolved from the caller's own scope, because getTargetScope
                // hands that scope back unchanged.
                val navigationRequestLauncher: NavigationRequestLauncher = targetScope.getInstance(NavigationRequestLauncher::class.java)
                return AdvertisingConsentQueueItem.Factory(navigationRequestLauncher)
        }

        /**
         * Unscoped: the requesting scope is used as is and nothing is cached in it.
         */
        public override fun getTargetScope(scope: Scope): Scope {
                return scope
        }
}
