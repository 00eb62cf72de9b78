package app.template

import a1.g_2

/**
 * A data class, so two instances with the same gap are equal.
 */
data class IncentivesStyle(
    val gap: g_2
)
