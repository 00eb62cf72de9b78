package com.obnomex.component.config.domain.exception

/**
 * Unchecked wrapper for an org.json JSONException met while parsing a config value.
 */
class JSONUncheckedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
