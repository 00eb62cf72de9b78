package com.obnomex.feature.communication.presentation

/**
 * Strings of the communications screen. The bound implementation is read through its own type.
 */
interface CommunicationsResourceProvider
