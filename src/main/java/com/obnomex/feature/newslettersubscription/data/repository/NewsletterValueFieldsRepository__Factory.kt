/*
 * Toothpick factory that builds NewsletterValueFieldsRepository with the NewsletterRepository
 * bound in the injecting scope.
 */
package com.obnomex.feature.newslettersubscription.data.repository

import newsletterdomain.NewsletterRepository
import toothpick.Factory
import toothpick.Scope

/** Factory for [NewsletterValueFieldsRepository]. */
class NewsletterValueFieldsRepository__Factory : Factory<NewsletterValueFieldsRepository> {
    /**
     * Builds a new instance on each call. Both field methods cast the resolved repository to
     * NewsletterRepositoryImpl.
     */
    override fun createInstance(scope: Scope): NewsletterValueFieldsRepository {
        val param1 = getTargetScope(scope).getInstance(NewsletterRepository::class.java) as NewsletterRepository
        return NewsletterValueFieldsRepository(newsletterRepository = param1)
    }

    /**
     * Returns the given scope unchanged. Every has flag below is false, so Toothpick keeps no
     * scoped or singleton instance.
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
