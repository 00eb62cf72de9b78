package adcontrol

/**
 * Binds an ad container to the control view handler that shows it.
 */
class AdControlHolder(val handler: Any?)
