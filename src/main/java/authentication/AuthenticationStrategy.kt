package authentication

/**
 * How the app authenticates its user against the services (connected account or paired box).
 */
interface AuthenticationStrategy
