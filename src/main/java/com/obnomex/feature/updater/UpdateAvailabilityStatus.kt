package com.obnomex.feature.updater

/**
 * Whether a newer version of the app is available, and how strongly the user is asked to install
 * it.
 */
abstract class UpdateAvailabilityStatus {
    data class Available(val mode: Mode) : UpdateAvailabilityStatus() {
        enum class Mode { Mandatory, Optional, Blocking, Deprecated }
    }
}
