package resources

/**
 * Labels and formats of the EPG screen; the implementation reads them from its context.
 */
interface EpgResourceManager
