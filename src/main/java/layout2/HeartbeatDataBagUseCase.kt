package layout2

/**
 * Builds the data bag that goes with heartbeat reports.
 */
interface HeartbeatDataBagUseCase
