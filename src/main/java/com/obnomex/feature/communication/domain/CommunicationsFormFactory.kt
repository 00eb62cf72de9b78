package com.obnomex.feature.communication.domain

/**
 * Builds the form of the communication preferences.
 */
interface CommunicationsFormFactory
