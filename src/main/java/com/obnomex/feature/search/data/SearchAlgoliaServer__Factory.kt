/*
 * Toothpick factory that builds SearchAlgoliaServer from the search config, the string bound under
 * the PlatformCode name and an OkHttpClient. The scope and singleton flags are true, so the root
 * scope keeps one shared instance.
 */
package com.obnomex.feature.search.data

import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

@Suppress("unused", "UNCHECKED_CAST", "ClassName")
class SearchAlgoliaServer__Factory : Factory<SearchAlgoliaServer> {

    override fun hasScopeAnnotation() = true

    /**
     * Everything is resolved from the root scope, not from the child scope that asked.
     */
    override fun getTargetScope(targetScope: Scope): Scope = targetScope.rootScope

    override fun createInstance(targetScope: Scope): SearchAlgoliaServer {
        return getTargetScope(targetScope).run {SearchAlgoliaServer(
            getInstance(SearchAlgoliaConfig::class.java),
            getInstance(String::class.java,"com.obnomex.utils.platform.inject.PlatformCode"),
            getInstance(OkHttpClient::class.java),
        )}
    }

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = true

}
