package consent2

/**
 * Gives the texts of the screen that asks for explicit account consents.
 */
interface MandatorilyExplicitIxviZoResourceProvider
