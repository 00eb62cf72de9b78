package app.config5

import app.variants.Variants

/**
 * Immutable snapshot of the config values by key together with the customizer variants. Use copy
 * to change it.
 */
internal data class ConfigState(
    val configValues: Map<String, String>,
    val customizerVariants: Variants,
)
