package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Color State Utilities — theme color resolution helpers. Kotlin form of the listed
 * ColorStateUtils.java (whose Color calls take value-class arguments Java cannot pass), with the
 * member its built callers read.
 */
object ColorStateUtils {
    /**
     * Holds the TornadoColors of the current theme; reading it where no theme provides one throws.
     */
    @JvmField
    val localColors: ProvidableCompositionLocal<TornadoColors> =
        staticCompositionLocalOf { error("CompositionLocal localColors not present") }
}
