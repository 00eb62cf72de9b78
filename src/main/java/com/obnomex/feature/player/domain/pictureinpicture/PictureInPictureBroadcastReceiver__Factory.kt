/*
 * Toothpick factory for PictureInPictureBroadcastReceiver that reports singleton and scope
 * annotations, so the injector keeps one receiver instead of building a new one per lookup;
 * createInstance needs no dependencies and calls the no-argument constructor.
 */
package com.obnomex.feature.player.domain.pictureinpicture

import toothpick.Factory
import toothpick.Scope

class PictureInPictureBroadcastReceiver__Factory : Factory<PictureInPictureBroadcastReceiver> {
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
                return true
        }

        public override fun hasScopeAnnotation(): Boolean {
                return true
        }

        public override fun createInstance(scope: Scope): PictureInPictureBroadcastReceiver {
                return PictureInPictureBroadcastReceiver()
        }

        /**
         * Returning the root scope ties that single instance to the root, so lookups from child
         * scopes reach the same receiver.
         */
        public override fun getTargetScope(scope: Scope): Scope {
                return scope.rootScope
        }
}
