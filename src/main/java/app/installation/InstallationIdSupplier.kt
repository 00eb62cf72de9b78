package app.installation

/**
 * Gives the id of this installation of the app.
 */
interface InstallationIdSupplier {
    suspend fun getInstallationId(): String
}
