package app.imagestyle

import android.view.Gravity
import layout.ContentScale
import unit.Dimension

/**
 * Only treatments must be given. Gravity takes android.view.Gravity flags and is centered by
 * default.
 */
data class ImageStyle(
    val treatments: List<OrganismTreatment>,
    val underIncentiveTreatments: List<OrganismTreatment> = emptyList(),
    val contentScale: ContentScale = ContentScale.Default,
    val gravity: Int = Gravity.CENTER,
    val imageRatio: Float? = null,
    val width: Dimension = Dimension.Unspecified
)
