/*
 * Single-value data class holding one Dp gap, compared by value.
 */
package app.template

import androidx.compose.ui.unit.Dp

data class IncentivesStyle(
    val gap: Dp
)
