/*
 * Holds config values by key alongside a set of customizer variant names.
 */
package app.config5

data class ConfigState(
    val configValues: Map<String, String>,
    val customizerVariants: Set<String>,
)
