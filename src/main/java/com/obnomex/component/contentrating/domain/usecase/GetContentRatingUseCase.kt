/*
 * Wraps a single injected ContentRatingRepository and exposes it as a public property.
 */
package com.obnomex.component.contentrating.domain.usecase

import contentrating.ContentRatingRepository
import javax.inject.Inject

class GetContentRatingUseCase @Inject constructor(
    val contentRatingRepository: ContentRatingRepository,
)
