/*
 * Combines optional text attribute overrides with an existing SpanStyle. merge first checks
 * whether every supplied value is absent or already equal to the style's own, and if so returns
 * the style unchanged. Otherwise it resolves a new foreground from brush, alpha and color, then
 * builds a fresh SpanStyle in which each attribute comes from the argument when given and from the
 * style otherwise. Absence is signalled by null for objects, 16L for colors and isWithinSmallRange
 * for the packed font size and letter spacing.
 */
package app.text.style

import app.colors.applyAlpha
import app.common.isWithinSmallRange
import app.common.packIntAsFloatBits
import app.graphics2.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontFamily
import app.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import app.text.span.BrushForeground
import app.text.span.ColorForeground
import app.text.span.ForegroundStyle
import app.text.span.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import app.text.span.UnspecifiedForeground
import app.units.UnitValue
import kotlin.NoWhenBranchMatchedException
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color

object TextStyleMerger {

    /** Default font size, packed from 14. */
    val defaultFontSize: Long = packIntAsFloatBits(14)

    /** Default letter spacing, packed from 0. */
    val defaultLetterSpacing: Long = packIntAsFloatBits(0)

    /** Default text color. */
    val defaultColor: Long = Color.textDefault

    /** Foreground built from [Color.Unspecified]; 16L marks an unspecified color. */
    val defaultBrush: ForegroundStyle =
        if (Color.Unspecified != 16L) ColorForeground(Color.Unspecified) else UnspecifiedForeground


    /**
     * Brush takes precedence over color: when a brush is given, color is ignored both in the
     * equality check and in the new foreground. fontFamily is compared by identity, the other
     * objects by equals, and alpha only counts when a brush is given.
     */
    fun merge(
        style: SpanStyle,
        color: Long,
        brush: Brush?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        drawStyle: DrawStyle?,
        textAlign: TextAlign?
    ): SpanStyle {
        // Nothing would change: hand back the same style.
        if (
            (fontSize.isWithinSmallRange || UnitValue.areEqual(fontSize, style.fontSize)) &&
            (brush != null || color == 16L || Color.areEqual(color, style.foreground.color)) &&
            (fontStyle == null || fontStyle == style.fontStyle) &&
            (fontWeight == null || fontWeight == style.fontWeight) &&
            (fontFamily == null || fontFamily === style.fontFamily) &&
            (letterSpacing.isWithinSmallRange || UnitValue.areEqual(letterSpacing, style.letterSpacing)) &&
            (textDecoration == null || textDecoration == style.textDecoration) &&
            (brush == style.foreground.brush) &&
            (brush == null || alpha == style.foreground.alpha) &&
            (fontSynthesis == null || fontSynthesis == style.fontSynthesis) &&
            (fontFeatureSettings == null || fontFeatureSettings == style.fontFeatureSettings) &&
            (baselineShift == null || baselineShift == style.baselineShift) &&
            (
                    (textGeometricTransform == null || textGeometricTransform == style.textGeometricTransform) &&
                            (localeList == null || localeList == style.localeList)
                    )
        ) {
            // Background, shadow, draw style and alignment are checked only after all the other
            // attributes have matched.
            if (
                (background == 16L || Color.areEqual(background, style.background)) &&
                (shadow == null || shadow == style.shadow) &&
                (drawStyle == null || drawStyle == style.drawStyle) &&
                (textAlign == null || textAlign == style.textAlign)
            ) {
                // Returning the same instance skips building a new foreground and SpanStyle.
                return style
            }
        }

        // Example: a SolidColor brush with alpha 0.5 becomes a ColorForeground of its color tinted
        // by applyAlpha. If the tinted value is 16L, the branch gives null and the Elvis falls
        // back to UnspecifiedForeground. Brush types other than SolidColor and ShaderBrush throw.
        val newBrush = when {
            brush != null -> when (brush) {
                is SolidColor -> {
                    val tinted = applyAlpha(brush.color, alpha)
                    if (tinted != 16L) ColorForeground(tinted) else null
                }
                is ShaderBrush -> BrushForeground(brush, alpha)
                else -> throw NoWhenBranchMatchedException()
            }
            // Reached only with a null brush; a color of 16L here also ends as
            // UnspecifiedForeground.
            color != 16L -> ColorForeground(color)
            else -> null
        } ?: UnspecifiedForeground
        // The new foreground is not used directly but passed to the existing foreground's merge,
        // whose result becomes the span's foreground.
        val spanStyle = style.foreground.merge(newBrush)
        // Each attribute falls back on its own, so a call that sets only fontSize, say packed 20,
        // keeps every other field of style, and a background of 16L keeps style.background.
        return SpanStyle(
            foreground = spanStyle,
            fontSize = if (fontSize.isWithinSmallRange) style.fontSize else fontSize,
            fontWeight = fontWeight ?: style.fontWeight,
            fontStyle = fontStyle ?: style.fontStyle,
            fontSynthesis = fontSynthesis ?: style.fontSynthesis,
            fontFamily = fontFamily ?: style.fontFamily,
            fontFeatureSettings = fontFeatureSettings ?: style.fontFeatureSettings,
            letterSpacing = if (letterSpacing.isWithinSmallRange) style.letterSpacing else letterSpacing,
            baselineShift = baselineShift ?: style.baselineShift,
            textGeometricTransform = textGeometricTransform ?: style.textGeometricTransform,
            localeList = localeList ?: style.localeList,
            background = if (background == 16L) style.background else background,
            textDecoration = textDecoration ?: style.textDecoration,
            shadow = shadow ?: style.shadow,
            // the argument takes precedence here when given
            drawStyle = drawStyle ?: style.drawStyle,
            textAlign = textAlign ?: style.textAlign
        )
    }
}
