package com.obnomex.feature.search.domain.annotation

import javax.inject.Qualifier

/**
 * Qualifies the injected content template id of the podcast search results.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchPodcastContentTemplateId
