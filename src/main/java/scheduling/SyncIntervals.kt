package scheduling

/**
 * Repeat interval of the periodic recommendations sync, in milliseconds (fifteen minutes, the
 * shortest period JobScheduler allows).
 */
const val PERIODIC_SYNC_INTERVAL: Long = 15 * 60 * 1000L
