package com.obnomex.feature.search.domain.annotation

import javax.inject.Qualifier

/**
 * Qualifies the paged list factory of the search result blocks.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchBlockPagedListFactory
