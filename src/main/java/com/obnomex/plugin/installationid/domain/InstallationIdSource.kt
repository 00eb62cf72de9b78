package com.obnomex.plugin.installationid.domain

/**
 * One place the installation ID can be read from (Firebase installations, a local file).
 */
interface InstallationIdSource {
    /** Returns the installation ID, or throws when this source cannot give one. */
    suspend fun run(): String
}
