package com.obnomex.feature.search.domain.annotation

import javax.inject.Qualifier

/**
 * Qualifies the injected content template id of the short clip search results.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchShortClipContentTemplateId
