/*
 * Toothpick factory for NewsletterSubscriptionsServer. createInstance resolves its three
 * dependencies from the root scope and passes them in constructor order. The String is looked up
 * under the PlatformCode qualifier name, so an unqualified String binding does not satisfy it. The
 * scope and singleton flags return true, matching the class's @Singleton annotation.
 */
package com.obnomex.feature.newslettersubscription.data.api

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class NewsletterSubscriptionsServer__Factory : Factory<NewsletterSubscriptionsServer> {

	override fun getTargetScope(scope: Scope): Scope {
		// Resolves against the root scope, so the singleton is created and held there whichever
		// child scope requests it.
		return scope.rootScope
}

	override fun createInstance(scope: Scope): NewsletterSubscriptionsServer {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(String::class.java,
		"com.obnomex.utils.platform.inject.PlatformCode") as String
		val param2 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
		val param3 = targetScope.getInstance(Config::class.java) as Config
		return NewsletterSubscriptionsServer(param1, param2, param3)
	}

	override fun hasScopeAnnotation(): Boolean {
		return true
	}

	override fun hasSingletonAnnotation(): Boolean {
		return  true
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return  false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return  false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return  false
	}

}
