/*
 * Toothpick factory that builds a CacheUriExoPlayerComponent by looking up each of its eleven
 * constructor arguments in the given scope and passing them in declaration order. Every annotation
 * check returns false, so the result is marked neither singleton nor scoped. Each createInstance
 * call therefore yields a new component, and each new component rewrites the settings of the
 * CustomMediaSourceFactory it is handed.
 */
package com.obnomex.plugin.exoplayer.player

import toothpick.Factory
import toothpick.Scope

class CacheUriExoPlayerComponent__Factory : Factory<CacheUriExoPlayerComponent> {

	override fun createInstance(scope: Scope): CacheUriExoPlayerComponent {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
		val param2 = targetScope.getInstance(androidx.media3.exoplayer.upstream.BandwidthMeter::class.java) as androidx.media3.exoplayer.upstream.BandwidthMeter
		val param3 = targetScope.getInstance(app.player.dai.DaiPluginFactory::class.java) as app.player.dai.DaiPluginFactory
		val param4 = targetScope.getInstance(com.obnomex.utils.logging.StackTraceTaggingPlan::class.java) as com.obnomex.utils.logging.StackTraceTaggingPlan
		// The second argument is the qualifier name and matches the @PlayerEngineDataSourceFactory
		// annotation on the constructor parameter. Without it, the lookup would resolve the
		// unqualified DataSource.Factory binding instead.
		val param5 = targetScope.getInstance(androidx.media3.datasource.DataSource.Factory::class.java, "com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory") as androidx.media3.datasource.DataSource.Factory
		// The cache factory is looked up under the @CacheDataSourceFactory name. The two bindings
		// must stay distinct so that the cache flag can choose between them.
		val param6 = targetScope.getInstance(androidx.media3.datasource.cache.CacheDataSource.Factory::class.java, "com.obnomex.plugin.exoplayer.inject.CacheDataSourceFactory") as androidx.media3.datasource.cache.CacheDataSource.Factory
		val param7 = targetScope.getInstance(com.obnomex.feature.player.domain.config.PlayerConfig::class.java) as com.obnomex.feature.player.domain.config.PlayerConfig
		val param8 = targetScope.getInstance(com.obnomex.plugin.exoplayer.player.CustomMediaSourceFactory::class.java) as com.obnomex.plugin.exoplayer.player.CustomMediaSourceFactory
		val param9 = targetScope.getInstance(com.obnomex.plugin.exoplayer.drm.OnlineDrmSessionManagerFactory::class.java) as com.obnomex.plugin.exoplayer.drm.OnlineDrmSessionManagerFactory
		val param10 = targetScope.getInstance(providers.ProviderSource::class.java) as providers.ProviderSource
		val param11 = targetScope.getInstance(androidx.media3.exoplayer.source.ads.AdsLoader.Provider::class.java) as androidx.media3.exoplayer.source.ads.AdsLoader.Provider
		return CacheUriExoPlayerComponent(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11)
	}

	/**
	 * Dependencies are resolved in the caller's scope itself, not in a parent or other target
	 * scope.
	 */
	override fun getTargetScope(scope: Scope): Scope {
	    return scope
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
	    return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
	    return false
	}

	override fun hasReleasableAnnotation(): Boolean {
	    return false
	}

	override fun hasScopeAnnotation(): Boolean {
	    return false
	}

	override fun hasSingletonAnnotation(): Boolean {
	    return false
	}

}
