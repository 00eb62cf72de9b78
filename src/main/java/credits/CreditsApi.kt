package credits

/**
 * Retrofit service on the "creditsBaseUrl" of the AppLaunch config, built by ServiceFactory.
 */
interface CreditsApi
