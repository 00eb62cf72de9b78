package com.obnomex.component.config.domain.exception

/**
 * Thrown when a required AppLaunch key is absent from the loaded (or bundled) config values.
 */
class MissingAppLaunchKeyException(message: String) : RuntimeException(message)
