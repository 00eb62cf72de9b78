package app.consent.marker

import adcontrol.AdControlHolder

/**
 * What an ad presenter factory renders: a holder of the ad, bound to the player's ad control.
 */
interface AdContainer {
    var control: AdControlHolder?
}
