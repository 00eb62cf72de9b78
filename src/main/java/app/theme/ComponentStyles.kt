package app.theme

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.handler.AbstractHandler
import app.template.IncentiveStyle
import app.ui.text.TornadoTextStyle
import typography.TypographyStyle

/**
 * One component style value per [kind], worked out in composition. Kind 26 is the incentive
 * style (a template's createStyle; ComposableSwitchFactory(0) rebuilds it with its own
 * background and shape). Kinds 21, 27 and 28 are built by ComposeFactory, createLayout and
 * ContentTemplateProvider, but nothing in the app says what they hold, so they have no value yet.
 */
class ComponentStyles(@JvmField val kind: Int) : AbstractHandler() {

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any = when (kind) {
        26 -> incentiveStyle(composer.consume(LocalContext))
        else -> error("ComponentStyles($kind) has no style")
    }

    /**
     * Colours come from the Android theme, sizes from the theme's pill buttons (as ButtonVariants):
     * primary background, fully rounded, a one-line label, 16 by 6 spacing.
     */
    private fun incentiveStyle(context: Context): IncentiveStyle {
        val values = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        val primary = try {
            Color(values.getColor(0, android.graphics.Color.TRANSPARENT))
        } finally {
            values.recycle()
        }
        return IncentiveStyle(
            SolidColor(primary),
            RoundedCornerShape(100),
            TornadoTextStyle(TypographyStyle(TextStyle.Default), maxLines = 1, overflow = TextOverflow.Ellipsis),
            16.dp,
            6.dp,
        )
    }
}
