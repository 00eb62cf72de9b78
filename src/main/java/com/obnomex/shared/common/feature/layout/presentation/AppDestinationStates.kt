package com.obnomex.shared.common.feature.layout.presentation

/** The app destination state with nothing to show over its content: loaded, or its error ignored. */
object Idle

/** The app destination state while its layout is being fetched. */
object Loading
