package app.consent.marker

/**
 * Builds the ads that an ad presenter factory places into its containers.
 */
interface AdFactory
