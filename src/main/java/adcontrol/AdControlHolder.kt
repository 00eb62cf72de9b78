package adcontrol

import media.playback.PlaybackMarker

/**
 * Binds an ad container to the control view handler that shows it.
 */
class AdControlHolder(val handler: Any?) : PlaybackMarker
