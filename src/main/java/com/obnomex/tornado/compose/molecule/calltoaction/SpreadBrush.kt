package com.obnomex.tornado.compose.molecule.calltoaction

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Brushes that spread colour over only part of the shape they fill.
 */
sealed class SpreadBrush : ShaderBrush() {

    /**
     * Fills the leading [progress] fraction (0 to 1) of the width with a gradient from [from] to
     * [to]; the rest stays transparent, so the shape behind shows through.
     */
    class LinearProgress(private val progress: Float, private val from: Color, private val to: Color) : SpreadBrush() {

        override fun createShader(size: Size): Shader {
            // Gradient stops must lie in 0..1, so the filled part ends at most at the far edge.
            val end = progress.coerceIn(0f, 1f)
            return LinearGradientShader(
                from = Offset.Zero,
                to = Offset(size.width, 0f),
                colors = listOf(from, to, Color.Transparent, Color.Transparent),
                colorStops = listOf(0f, end, end, 1f),
            )
        }
    }
}
