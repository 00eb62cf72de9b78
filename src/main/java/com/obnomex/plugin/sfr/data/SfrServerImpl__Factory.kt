/*
 * Toothpick factory for SfrServerImpl. It resolves the OkHttpClient, SfrConfig and
 * SfrExternalIdTaggingPlan from the requesting scope and passes them to the constructor in that
 * order.
 */
package com.obnomex.plugin.sfr.data

import com.obnomex.plugin.sfr.domain.SfrConfig
import app.logging2.ErrorReporter as SfrExternalIdTaggingPlan
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class SfrServerImpl__Factory : Factory<SfrServerImpl> {

    override fun createInstance(scope: Scope): SfrServerImpl {
        // The target scope is computed once and reused for all three lookups. No scope or
        // singleton flag is set, so each call builds a fresh server with its own unbuilt lazy API.
        val targetScope = getTargetScope(scope)
        val client: OkHttpClient = targetScope.getInstance(OkHttpClient::class.java)
        val config: SfrConfig = targetScope.getInstance(SfrConfig::class.java)
        val taggingPlan: SfrExternalIdTaggingPlan = targetScope.getInstance(SfrExternalIdTaggingPlan::class.java)
        return SfrServerImpl(client, config, taggingPlan)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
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
}
