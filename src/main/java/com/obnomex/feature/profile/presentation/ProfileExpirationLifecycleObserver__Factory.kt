/*
 * Toothpick factory that builds a ProfileExpirationLifecycleObserver. createInstance looks up each
 * constructor dependency by class in the scope it is given. Every annotation query returns false,
 * so Toothpick treats the observer as unscoped and non-singleton. Each injection therefore gets a
 * new instance, and none is cached or released.
 */
package com.obnomex.feature.profile.presentation

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.utils.time.ElapsedRealtime
import toothpick.Factory
import toothpick.Scope
import com.obnomex.component.urilauncher.UriLauncher

internal class ProfileExpirationLifecycleObserver__Factory : Factory<ProfileExpirationLifecycleObserver> {

    /**
     * Returns the requesting scope unchanged, so dependencies resolve from wherever the injection
     * happens rather than from a scope bound by annotation.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Each getInstance call fails if the scope cannot provide that binding, and then no observer
     * is created.
     */
    override fun createInstance(scope: Scope): ProfileExpirationLifecycleObserver {
        val targetScope = getTargetScope(scope)
        return ProfileExpirationLifecycleObserver(
            context = targetScope.getInstance(Context::class.java),
            config = targetScope.getInstance(Config::class.java),
            profileStoreSupplier = targetScope.getInstance(ProfileStoreSupplier::class.java),
            deepLinkCreator = targetScope.getInstance(DeepLinkCreator::class.java),
            elapsedRealtime = targetScope.getInstance(ElapsedRealtime::class.java),
            uriLauncher = targetScope.getInstance(UriLauncher::class.java),
        )
    }

    /**
     * Returning false here and in the checks below means no singleton caching and no releasable
     * handling.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
