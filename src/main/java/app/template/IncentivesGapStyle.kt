package app.template

import androidx.compose.ui.unit.Dp

/**
 * The gap between the incentives of a template.
 */
data class IncentivesGapStyle(
    val gap: Dp
)
