package app.updater

import com.obnomex.feature.updater.UpdateAvailabilityStatus

/**
 * The installed version is recent enough: no update is offered.
 */
object UpdateNotAvailable : UpdateAvailabilityStatus()
