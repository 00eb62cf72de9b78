package com.obnomex.component.config.domain

/**
 * A source the config is built from: the bundled and the remote app launch, and the customizers.
 */
enum class ConfigType { LOCAL, REMOTE, CUSTOMIZER }
