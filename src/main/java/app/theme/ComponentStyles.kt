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
import factory.api.BadgeStyle
import typography.TypographyStyle

/**
 * One component style value per [kind], worked out in composition. Kind 21 is the badge style
 * (ComposeFactory, the theme's badge slot), kind 26 the incentive style (a template's createStyle;
 * ComposableSwitchFactory(0) rebuilds it with its own background and shape) and kind 28 the column
 * count ContentTemplateProvider gives every template (as ContentTemplateMapper's counts). Kind 27
 * (createLayout) has no caller, so it has no value yet.
 */
class ComponentStyles(@JvmField val kind: Int) : AbstractHandler() {

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any = when (kind) {
        21 -> badgeStyle(composer.consume(LocalContext))
        26 -> incentiveStyle(composer.consume(LocalContext))
        28 -> 1
        else -> error("ComponentStyles($kind) has no style")
    }

    /**
     * The badge: primary background with the window background for the icon, as the incentive.
     */
    private fun badgeStyle(context: Context): BadgeStyle {
        val (primary, background) = themeColors(context, android.R.attr.colorPrimary, android.R.attr.colorBackground)
        return BadgeStyle(primary, background)
    }

    private fun themeColors(context: Context, vararg attrs: Int): List<Color> {
        val values = context.obtainStyledAttributes(attrs)
        return try {
            attrs.indices.map { Color(values.getColor(it, android.graphics.Color.TRANSPARENT)) }
        } finally {
            values.recycle()
        }
    }

    /**
     * Colours come from the Android theme, sizes from the theme's pill buttons (as ButtonVariants):
     * primary background, fully rounded, a one-line label, 16 by 6 spacing.
     */
    private fun incentiveStyle(context: Context): IncentiveStyle {
        val (primary) = themeColors(context, android.R.attr.colorPrimary)
        return IncentiveStyle(
            SolidColor(primary),
            RoundedCornerShape(100),
            TornadoTextStyle(TypographyStyle(TextStyle.Default), maxLines = 1, overflow = TextOverflow.Ellipsis),
            16.dp,
            6.dp,
        )
    }
}
