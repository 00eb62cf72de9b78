/*
 * Pairs a measure result with its placeable; valid while attached.
 */
package app.layout4

import measure.MeasureResult

data class PlaceableResult(
    val result: MeasureResult,
    val placeable: MeasuredPlaceable
) : OwnerScope {

    override fun isValid(): Boolean =
        placeable.coordinates().isAttached()
}
