/*
 * Holds two padding values, one for content and one for the header.
 */
package app.compose3

import androidx.compose.foundation.layout.PaddingValues

data class VerticalSpacingSizeClass(
    val content: PaddingValues,
    val header: PaddingValues,
)
