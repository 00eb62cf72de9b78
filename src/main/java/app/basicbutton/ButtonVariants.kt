package app.basicbutton

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.dimens.ComposableResult
import app.ui.text.TornadoTextStyle
import typography.TypographyStyle

/**
 * The eight button looks a button's style attribute selects (ButtonContent maps the attribute to
 * one). Colours come from the Android theme of [context]. On a TV the focused button is the one
 * drawn in the foreground colour, whatever its look; a checked (selected) one takes the accent.
 * Disabled colours fade the enabled ones as ButtonDefaults does (0.12 background, 0.38 content).
 * Sizes are those of the theme's pill buttons: 16 by 6 padding, a 16 icon 4 from the label, 28 high.
 */
class ButtonVariants(context: Context) {
    private val primary = themeColor(context, android.R.attr.colorPrimary)
    private val accent = themeColor(context, android.R.attr.colorAccent)
    private val background = themeColor(context, android.R.attr.colorBackground)
    private val foreground = themeColor(context, android.R.attr.colorForeground)
    private val inverse = themeColor(context, android.R.attr.textColorPrimaryInverse)

    fun primary(): ComposableResult<ButtonStyle> = look(primary, inverse)
    fun secondary(): ComposableResult<ButtonStyle> = look(foreground.copy(alpha = 0.1f), foreground)
    fun tertiary(): ComposableResult<ButtonStyle> = look(Color.Transparent, foreground, outlined = true)
    fun accent(): ComposableResult<ButtonStyle> = look(accent, inverse)
    fun neutral(): ComposableResult<ButtonStyle> = look(background, foreground)
    fun inverted(): ComposableResult<ButtonStyle> = look(foreground, background)
    fun transparent(): ComposableResult<ButtonStyle> = look(Color.Transparent, foreground)
    fun text(): ComposableResult<ButtonStyle> = look(Color.Transparent, foreground, underline = true)

    private fun look(
        container: Color,
        content: Color,
        outlined: Boolean = false,
        underline: Boolean = false,
    ): ComposableResult<ButtonStyle> {
        val style = ButtonStyle(
            border = if (outlined) BasicButtonBorderStroke(1.5.dp, content, focusedColor = foreground) else null,
            textStyle = TornadoTextStyle(TypographyStyle(TextStyle.Default), maxLines = 1, overflow = TextOverflow.Ellipsis),
            shape = RoundedCornerShape(100),
            colors = BasicButtonColors(
                backgroundColor = container,
                contentColor = content,
                disabledBackgroundColor = container.copy(alpha = container.alpha * 0.12f),
                disabledContentColor = content.copy(alpha = 0.38f),
                focusedBackgroundColor = foreground,
                focusedContentColor = background,
                selectedBackgroundColor = accent,
                selectedContentColor = inverse,
            ),
            underlineWhenFocused = underline,
            padding = PaddingValues(16.dp, 6.dp),
            gap = 4.dp,
            iconSize = 16.dp,
            minHeight = 28.dp,
        )
        return object : ComposableResult<ButtonStyle> {
            override fun handle(composer: Composer): Any = style
        }
    }

    companion object {
        /** The Android theme's colour for [attr] (transparent when the theme has none). */
        fun themeColor(context: Context, attr: Int): Color {
            val values = context.obtainStyledAttributes(intArrayOf(attr))
            try {
                return Color(values.getColor(0, android.graphics.Color.TRANSPARENT))
            } finally {
                values.recycle()
            }
        }
    }
}
