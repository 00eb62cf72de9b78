/*
 * Toothpick factory that builds NewsletterRepositoryImpl from the injecting scope and keeps no
 * instance of its own.
 */
package com.obnomex.feature.newslettersubscription.data.repository

import com.obnomex.feature.newslettersubscription.data.api.NewsletterSubscriptionsServer
import newsletter.NewsletterStore as NewsletterTaggingPlan
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

/** Factory for [NewsletterRepositoryImpl]. */
class NewsletterRepositoryImpl__Factory : Factory<NewsletterRepositoryImpl> {
    /**
     * Resolves the server, user supplier and tagging plan from the scope and passes them by name.
     * Each call builds a new repository, which starts its own subject and upload queue.
     */
    override fun createInstance(scope: Scope): NewsletterRepositoryImpl {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        val param1 = parentScope.getInstance(NewsletterSubscriptionsServer::class.java) as NewsletterSubscriptionsServer
        val param2 = parentScope.getInstance(UserSupplier::class.java) as UserSupplier
        val param3 = parentScope.getInstance(NewsletterTaggingPlan::class.java) as NewsletterTaggingPlan
        return NewsletterRepositoryImpl(
            server = param1,
            userSupplier = param2,
            newsletterTaggingPlan = param3
        )
    }

    /**
     * Returns the scope it is given, so dependencies come from the scope doing the injection.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This flag and the next four all return false, so Toothpick treats the class as neither
     * scoped, singleton nor releasable.
     */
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
