package com.obnomex.component.layout.domain.core.model

import content.metadata.ApiError

/**
 * The exception message embeds the string form of the ApiError.
 */
class ApiErrorException(apiError: ApiError) : LayoutException("apiError: $apiError")
