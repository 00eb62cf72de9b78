/*
 * Toothpick factory for PairingServer that always resolves in the root scope. getTargetScope
 * returns the root of any scope it is given, and createInstance takes all five constructor
 * arguments from there.
 */
package com.obnomex.feature.pairing.data.tv.api

import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class PairingServer__Factory : Factory<PairingServer> {

	override fun getTargetScope(scope: Scope): Scope {
		return scope.getRootScope()
	}

	override fun createInstance(scope: Scope): PairingServer {
		val targetScope = getTargetScope(scope)
		return PairingServer(
			targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider,
			 (targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") as String),
			 (targetScope.getInstance(String::class.java, "com.obnomex.feature.pairing.domain.tv.model.BoxType") as String),
			targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient,
			targetScope.getInstance(Config::class.java) as Config
		)
	}
	override fun hasReleasableAnnotation() = false

	override fun hasProvidesReleasableAnnotation() = false

	override fun hasScopeAnnotation() = true

	override fun hasProvidesSingletonAnnotation() = false

	override fun hasSingletonAnnotation() = true
	}
