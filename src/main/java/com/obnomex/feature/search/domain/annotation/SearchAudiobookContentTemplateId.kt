package com.obnomex.feature.search.domain.annotation

import javax.inject.Qualifier

/**
 * Qualifies the injected content template id of the audiobook search results.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchAudiobookContentTemplateId
