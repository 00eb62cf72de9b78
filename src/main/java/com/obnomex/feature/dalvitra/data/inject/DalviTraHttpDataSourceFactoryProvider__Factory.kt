/*
 * Toothpick factory that builds DalviTraHttpDataSourceFactoryProvider: createInstance takes the
 * OkHttpClient bound under the DalviTraOkHttpClient name in the given scope and passes it to the
 * constructor.
 */
package com.obnomex.feature.dalvitra.data.inject

import okhttp3.OkHttpClient

import toothpick.Factory
import toothpick.Scope

class DalviTraHttpDataSourceFactoryProvider__Factory : Factory<DalviTraHttpDataSourceFactoryProvider> {
    override fun createInstance(scope: Scope): DalviTraHttpDataSourceFactoryProvider {
        // getTargetScope returns its argument, so the client is looked up in whatever scope asked
        // for the provider.
        val targetScope = getTargetScope(scope)
        // This string must equal the fully qualified name of DalviTraOkHttpClient; renaming or
        // moving that annotation breaks this lookup.
        val param1 = targetScope.getInstance(
            OkHttpClient::class.java,
            "com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClient",
        ) as OkHttpClient
        // The `as` cast throws ClassCastException if the named binding holds something other than
        // an OkHttpClient.
        return DalviTraHttpDataSourceFactoryProvider(param1)
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * All five flags are false, so Toothpick treats the provider as unscoped and not a singleton.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
}
