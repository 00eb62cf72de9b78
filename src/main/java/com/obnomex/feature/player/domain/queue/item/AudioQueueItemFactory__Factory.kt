/*
 * Toothpick factory for AudioQueueItem.Factory. It reports no singleton, releasable or scope
 * annotation, so each createInstance call resolves six dependencies from the requesting scope and
 * builds a new Factory. Because getTargetScope returns the scope it is given, the dependencies
 * come from the scope that asked for the Factory, not from an ancestor.
 */
package com.obnomex.feature.player.domain.queue.item

import callbacks.LayoutListener
import lists.ListBuffer
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager
import heartbeat.HeartbeatReporterFactory
import layoutcache.LayoutCacheSupplier
import toothpick.Factory
import toothpick.Scope

class `AudioQueueItem$Factory__Factory` : Factory<AudioQueueItem.Factory> {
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

        /**
         * The dependencies are looked up one at a time, in the same order as the constructor's
         * parameters.
         */
        public override fun createInstance(scope: Scope): AudioQueueItem.Factory {
                val targetScope: Scope = getTargetScope(scope)
                val playerConfig: PlayerConfig = targetScope.getInstance(PlayerConfig::class.java)
                val reporterCreator: ListBuffer = targetScope.getInstance(ListBuffer::class.java)
                val playerTaggingPlan: LayoutListener = targetScope.getInstance(LayoutListener::class.java)
                val manager: PlaybackManager = targetScope.getInstance(PlaybackManager::class.java)
                val heartbeatReporterFactory: HeartbeatReporterFactory = targetScope.getInstance(HeartbeatReporterFactory::class.java)
                val layoutCacheSupplier: LayoutCacheSupplier = targetScope.getInstance(LayoutCacheSupplier::class.java)
                // The arguments are positional, so their order must match the constructor: config,
                // reporter list, tagging plan, manager, heartbeat factory, layout cache.
                return AudioQueueItem.Factory(playerConfig, reporterCreator, playerTaggingPlan, manager, heartbeatReporterFactory, layoutCacheSupplier)
        }

        /**
         * Unscoped: the requesting scope is used unchanged and nothing is cached there.
         */
        public override fun getTargetScope(scope: Scope): Scope {
                return scope
        }
}
