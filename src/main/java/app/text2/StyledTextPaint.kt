/*
 * A TextPaint that applies colour, brush, stroke, shadow and decoration styles, skipping work when
 * a value equals the last one applied. Each setter keeps what it last applied and compares against
 * it. The shader comes from a derived state that is rebuilt only when the brush or size changes.
 * Operations that TextPaint lacks go through a PaintDelegate created on first use.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.drawing.DefaultColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.drawing.Fill
import app.drawing.Stroke
import app.geometry.Size
import app.graphics2.Brush
import app.graphics2.NotificationHelper
import app.graphics2.PaintDelegate
import androidx.compose.ui.graphics.ShaderBrush
import app.graphics2.StrokeDefaults
import app.graphics2.toArgb
import app.layout4.ShaderCreator
import androidx.compose.runtime.DerivedState
import app.state.derivedStateOf
import app.style.scaleAlpha
import app.text.style.TextDecoration
import app.textpaint.applyAlpha
import androidx.compose.ui.graphics.SolidColor

internal class StyledTextPaint(
    flags: Int,
    density: Float,
) : TextPaint(flags) {

    init {
        this.density = density
    }

    /**
     * Built on the first requireInstance call and reused after that.
     */
    private var delegate: PaintDelegate? = null

    // Creates the paint delegate on first use
    fun requireInstance(): PaintDelegate = delegate ?: PaintDelegate(this).also { delegate = it }

    // region colors
    private var currentColor: Int = DefaultColor
    /**
     * An unspecified colour leaves the paint untouched. Any other colour also drops the shader, so
     * the solid colour shows.
     */
    fun setColorValue(value: Long) {
        // 16 is the packed value of an unspecified color
        if (value != 16L) {
            setColor(value.toArgb())
            clearShader()
        }
    }

    /**
     * A null brush only drops the shader. A SolidColor folds alpha into its colour, so alpha 0.5
     * halves the colour's alpha. A ShaderBrush keeps alpha separate through applyAlpha. Other
     * brush kinds change nothing.
     */
    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        when {
            brush == null -> clearShader()
            brush is SolidColor -> setColorValue(scaleAlpha(brush.value, alpha))
            brush is ShaderBrush -> {
                applyShader(size, brush)
                applyAlpha(alpha)
            }
        }
    }

    fun setBlendMode(blendMode: Int) {
        if (blendMode != currentColor) {
            requireInstance().setBlendMode(blendMode)
            currentColor = blendMode
        }
    }
    // endregion

    // region shader styling
    private var shaderState: DerivedState<Shader?>? = null
    /**
     * The brush and size the current shader state was built for; clearShader resets them.
     */
    private var shaderSize: Size? = null
    private var shaderBrush: Brush? = null

    private fun clearShader() {
        shaderState = null
        shaderBrush = null
        shaderSize = null
        setShader(null)
    }

    /**
     * The state is rebuilt only when the brush or size differs. With an unspecified size the old
     * state is kept, which is null after clearShader, so no shader is set.
     */
    private fun applyShader(size: Long, brush: Brush) {
        if (shaderBrush != brush || shaderSize == null || shaderSize?.packedValue != size) {
            // 9205357640488583168 is the packed value of an unspecified size
            if (size != 9205357640488583168L) {
                shaderBrush = brush
                shaderSize = Size(size)
                shaderState = derivedStateOf(ShaderCreator(brush, size, 1))
            }
        }
        requireInstance().setShader(shaderState?.value)
    }
    // endregion

    // region stroke styling
    private var strokeStyle: DrawStyle? = null
    /**
     * A null or unchanged style is ignored. Fill only sets the paint style. A Stroke first resets
     * the stroke defaults, then sets width, miter, join, cap and path effect.
     */
    fun setStrokeStyle(value: DrawStyle?) {
        if (value != null && strokeStyle != value) {
            strokeStyle = value
            when (value) {
                Fill -> style = Paint.Style.FILL
                is Stroke -> {
                    requireInstance().setStrokeDefaults(StrokeDefaults)
                    requireInstance().setStrokeWidth(value.width)
                    requireInstance().internalPaint.strokeMiter = value.miter
                    requireInstance().setStrokeJoin(value.join)
                    requireInstance().setStrokeCap(value.cap)
                    requireInstance().setPathEffect(value.pathEffect)
                }
            }
        }
    }
    // endregion

    // region shadow styling
    private var shadowStyle: NotificationHelper = NotificationHelper.None
    /**
     * Null or an unchanged shadow is ignored; None removes the shadow layer.
     */
    fun setShadowStyle(value: NotificationHelper?) {
        if (value != null && shadowStyle != value) {
            shadowStyle = value
            // A zero radius becomes Float.MIN_VALUE, because Android's setShadowLayer removes the
            // shadow layer when the radius is 0.
            when (value) {
                NotificationHelper.None -> clearShadowLayer()
                else -> setShadowLayer(value.radius.takeIf { it != 0f } ?: Float.MIN_VALUE, value.offset.x, value.offset.y, value.color.toArgb())
            }
        }
    }
    // endregion

    // region decoration styling
    private var textDecoration: TextDecoration? = TextDecoration.None
    /**
     * Null or an unchanged decoration is ignored. A combined decoration turns on both underline
     * and strike-through.
     */
    fun setTextDecoration(value: TextDecoration?) {
        if (value != null && textDecoration != value) {
            textDecoration = value
            isUnderlineText = value.contains(TextDecoration.Underline)
            isStrikeThruText = value.contains(TextDecoration.LineThrough)
        }
    }
    // endregion
}
