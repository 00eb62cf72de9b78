package app.ad.omid

import omidmedia.InteractionType
import omidmedia.VastProperties

/**
 * Ad events published to the Open Measurement ad sessions.
 */
sealed class AdEvent {

    /**
     * duration is passed unchanged to the session's start call when published.
     */
    data class Start(val duration: Float) : AdEvent()
    data class Error(val errorMessage: String) : AdEvent()
    data class Loaded(val properties: VastProperties) : AdEvent()
    data class AdUserInteraction(val interactionType: InteractionType) : AdEvent()

}
