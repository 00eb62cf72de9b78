package playback

import app.playback.error.PlaybackError
import callbacks.PlayerError

/**
 * The display model that the player tagging plan gets for a redirect.
 */
fun PlaybackError.Redirect.toRedirectTaggingPlanDisplayModel(): PlayerError = PlayerError.Redirect(this.code)
