/*
 * Pairs a step's indicator label with that step's text for display.
 */
package ui.model

data class StepItemModel(
    val indicator: String,
    val text: String
)
