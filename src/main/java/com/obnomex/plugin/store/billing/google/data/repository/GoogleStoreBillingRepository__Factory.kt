package com.obnomex.plugin.store.billing.google.data.repository

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class GoogleStoreBillingRepository__Factory : Factory<GoogleStoreBillingRepository> {
    /**
     * Returns the caller's scope unchanged, so the repository is built from whichever scope
     * requests it, not from the root scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Each call builds a new instance because every flag below is false; Context and
     * DispatcherProvider must be bound in the requesting scope.
     */
    override fun createInstance(scope: Scope): GoogleStoreBillingRepository {
        val targetScope = getTargetScope(scope)

        val context = targetScope.getInstance(Context::class.java) as Context
        val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider

        return GoogleStoreBillingRepository(context, dispatcherProvider)
    }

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
