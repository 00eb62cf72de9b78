package com.obnomex.feature.communication.domain

import form4.Form

/**
 * Builds the form of the communication preferences.
 */
interface CommunicationsFormFactory {
    fun createForm(): Form
}
