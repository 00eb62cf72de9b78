/*
 * One shared UpdateAvailabilityStatus value for the update-available case.
 */
package app.updater

import com.obnomex.feature.updater.UpdateAvailabilityStatus

object UpdateAvailable : UpdateAvailabilityStatus()
