/*
 * Declares an injectable, stateless use case with no constructor dependencies.
 */
package com.obnomex.feature.search.domain.usecase

import javax.inject.Inject

class ConvertSearchResultUseCase @Inject constructor() {}
