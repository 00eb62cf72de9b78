package consent.tcf

/**
 * Gives the TCF consent string stored on this device.
 */
interface TcStringProvider
