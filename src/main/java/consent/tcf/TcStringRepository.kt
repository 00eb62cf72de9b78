package consent.tcf

/**
 * Holds the TCF consent string stored on this device and publishes its changes.
 */
interface TcStringRepository
