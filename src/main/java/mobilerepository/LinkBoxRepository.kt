package mobilerepository

/**
 * Links a TV box to the signed-in account from a mobile device.
 */
interface LinkBoxRepository
