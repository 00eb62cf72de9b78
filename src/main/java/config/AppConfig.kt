package config

/**
 * Application configuration, given by the concrete application.
 *
 * @param strictMode Whether StrictMode policies are set at startup.
 */
class AppConfig(val strictMode: Boolean, val debug: Boolean)
