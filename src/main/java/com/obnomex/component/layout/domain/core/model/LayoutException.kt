package com.obnomex.component.layout.domain.core.model

import content.metadata.ApiError2

/**
 * A failure to load a layout, with its message, its cause and the server's ApiError when there is one.
 */
open class LayoutException(
    message: String,
    cause: Throwable? = null,
    val apiError: ApiError2? = null,
) : Exception(message, cause)
