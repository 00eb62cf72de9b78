package app.config.filter

/**
 * The app's Tealium settings (account, profile, environment), read from the remote config by
 * TealiumConfigImpl.
 */
interface TealiumConfig
