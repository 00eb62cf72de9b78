/*
 * Bundles image display settings: style treatments, scaling, gravity, an optional aspect ratio and
 * a width.
 */
package app.imagestyle

import android.view.Gravity
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.theme3.ComposeTreatment as OrganismTreatment

/**
 * Only treatments is required; imageRatio stays null and width stays unspecified unless given.
 */
data class ImageStyle(
    val treatments: List<OrganismTreatment>,
    val underIncentiveTreatments: List<OrganismTreatment> = emptyList(),
    val contentScale: ContentScale = ContentScale.Fit,
    val gravity: Int = Gravity.CENTER,
    val imageRatio: Float? = null,
    val width: Dp = Dp.Unspecified
)
