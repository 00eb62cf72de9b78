/*
 * Toothpick factory that builds ProfileServer from the bindings of a scope. The annotation flags
 * report a scoped singleton, and getTargetScope moves creation to the root scope, so every child
 * scope shares one instance. The two String parameters are told apart by their qualifier
 * annotation names.
 */
package com.obnomex.feature.profile.data.api

import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

public class ProfileServer__Factory : Factory<ProfileServer> {
    public override fun hasScopeAnnotation(): kotlin.Boolean = true

    public override fun hasSingletonAnnotation(): kotlin.Boolean = true

    public override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

    public override fun hasReleasableAnnotation(): kotlin.Boolean = false

    public override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false

    /**
     * Every dependency is looked up in the root scope, not in the scope that made the request.
     */
    public override fun createInstance(scope: Scope): ProfileServer {
        val targetScope = getTargetScope(scope)
        return ProfileServer(
            httpClient = targetScope.getInstance(OkHttpClient::class.java),
            config = targetScope.getInstance(Config::class.java),
            platformCode = targetScope.getInstance(String::class.java,
                "com.obnomex.utils.platform.inject.PlatformCode"),
            customerName = targetScope.getInstance(String::class.java,
                "com.obnomex.utils.platform.inject.CustomerName"),
            dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java),
        )
    }

public override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()
}
