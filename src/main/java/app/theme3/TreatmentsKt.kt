/*
 * Adds a cached draw step that paints each treatment's brush under or over the content, in list
 * order.
 */
package app.theme3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

@Suppress("UNCHECKED_CAST")
public fun Modifier.applyTreatments(treatments: List<ComposeTreatment>): Modifier =
    `then`(Modifier.drawWithCache(TreatmentDrawer(0, treatments) as CacheDrawScope.() -> DrawResult))
