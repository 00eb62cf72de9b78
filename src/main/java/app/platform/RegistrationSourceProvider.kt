package app.platform

/**
 * Gives the source that accounts registered from this app are tagged with.
 */
interface RegistrationSourceProvider {
    val registrationSource: String
}
