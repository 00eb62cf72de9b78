/*
 * Reads the Firebase installation ID for the default FirebaseApp, suspending until the task
 * finishes; a failed task rethrows its exception through await.
 */
package com.obnomex.plugin.installationid.firebase.data

import com.obnomex.plugin.installationid.domain.InstallationIdSource
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

@Singleton
class FirebaseInstallationIdSource @Inject constructor() : InstallationIdSource {

    override suspend fun run(): String =
        FirebaseInstallations.getInstance(FirebaseApp.getInstance()).id.await()
}
