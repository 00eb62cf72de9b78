package app.ads

/**
 * The binding through which the player gets the factory of its ad handlers.
 */
interface AdHandlerFactory
