package com.obnomex.tornado.compose.molecule.calltoaction

import app.compose.calltoaction.CallToActionStyleFactory
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.basicbutton.ButtonVariants
import app.button.BasicButtonBorderStroke
import app.callaction.CallToActionIconStyle
import app.dimens.ComposableResult
import app.ui.text.TornadoTextStyle
import typography.TypographyStyle

/**
 * The two call-to-action looks, built as CallToActionStyleFactory builds them: a filled primary
 * (32 high, 12 by 6 padding, a 20 icon 4 from the label, outlined only in a light theme) and a
 * bare secondary whose round 20 icon carries the fill and outline (6 icon padding, 8 gap).
 * Colours come from the Android theme of [context]: the content colour is its foreground, the
 * fill its background (at 80% in a dark theme). Focus swaps the two; disabled fades them as
 * ButtonDefaults does (0.12 background, 0.38 content).
 */
class CallToActionVariants(context: Context) {
    private val content = ButtonVariants.themeColor(context, android.R.attr.colorForeground)
    private val surface = ButtonVariants.themeColor(context, android.R.attr.colorBackground)
    private val isLight = surface.luminance() > 0.5f
    private val fill = if (isLight) surface else surface.copy(alpha = 0.8f)

    fun primary(): ComposableResult<CallToActionStyle> = result(
        CallToActionStyle(
            colors = CallToActionStyleFactory.buttonColors(fill, content, focusedBackground = content, focusedContent = surface),
            height = 32.dp,
            shape = shape,
            borderWidth = 1.5.dp,
            border = if (isLight) BasicButtonBorderStroke(1.5.dp, content.copy(alpha = 0.12f)) else null,
            padding = PaddingValues(12.dp, 6.dp),
            iconStyle = CallToActionIconStyle(
                shape = shape,
                basicButtonColors = CallToActionStyleFactory.buttonColors(Color.Transparent, content, Color.Transparent, surface),
                iconSize = 20.dp,
            ),
            spacing = 4.dp,
            orientation = CallToActionStyle.Orientation.Horizontal,
            textStyle = textStyle,
        ),
    )

    fun secondary(): ComposableResult<CallToActionStyle> = result(
        CallToActionStyle(
            colors = CallToActionStyleFactory.buttonColors(Color.Transparent, content, Color.Transparent, content),
            height = 32.dp,
            shape = shape,
            borderWidth = 0.dp,
            border = null,
            padding = PaddingValues(end = 8.dp),
            iconStyle = CallToActionIconStyle(
                shape = shape,
                basicButtonColors = CallToActionStyleFactory.buttonColors(fill, content, focusedBackground = content, focusedContent = surface),
                borderStroke = BasicButtonBorderStroke(1.5.dp, content, disabledColor = content.copy(alpha = 0.38f)),
                iconSize = 20.dp,
                paddingValues = PaddingValues(6.dp, 6.dp),
            ),
            spacing = 8.dp,
            orientation = CallToActionStyle.Orientation.Horizontal,
            textStyle = textStyle,
        ),
    )

    private companion object {
        val shape = RoundedCornerShape(100)
        val textStyle = TornadoTextStyle(TypographyStyle(TextStyle.Default), maxLines = 1)

        fun result(style: CallToActionStyle) = object : ComposableResult<CallToActionStyle> {
            override fun handle(composer: Composer): Any = style
        }
    }
}
