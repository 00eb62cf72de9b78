package com.obnomex.component.navigation.domain

/**
 * A destination that is played by the media player (video or audio).
 */
abstract class PlayerDestination : Destination()
