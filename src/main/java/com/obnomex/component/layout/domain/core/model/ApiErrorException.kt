/*
 * Wraps an ApiError in a LayoutException and uses the error's string form as the message.
 */
package com.obnomex.component.layout.domain.core.model

import content.metadata.ApiError2 as ApiError

class ApiErrorException(apiError: ApiError) : LayoutException("apiError: $apiError")
