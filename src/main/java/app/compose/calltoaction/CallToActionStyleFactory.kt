@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose.calltoaction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.callaction.CallToActionIconStyle
import app.callaction.CompactComposeKey
import app.callaction.ComposeKey
import app.callaction.HeaderComposeKey
import app.callaction.IconComposeKey
import app.callaction.PrimaryComposeKey
import app.callaction.TransitionFactory
import app.dimens.ComposableResult
import app.handler.AbstractHandler
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.theme2.TornadoColors
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionVariants
import typography.TypographyStyle

/**
 * Maps compose keys to call-to-action style handlers. transitionIn, transitionOut, startState and
 * sizeSpec all resolve through exitSpec and selectStyle, while enterSpec uses selectFallbackStyle.
 * Kotlin form of the listed CallToActionStyleFactory.java (its CallToActionStyle and colour calls
 * take default masks and value classes Java cannot pass); the Java stays listed beside it.
 */
object CallToActionStyleFactory : TransitionFactory {
    /**
     * One fully rounded shape is shared by every button and icon built here.
     */
    @JvmField
    val cornerShape = RoundedCornerShape(100)

    @OptIn(InternalComposeApi::class)
    private fun colors(composer: Composer): TornadoColors = composer.consume(ColorStateUtils.localColors)

    /**
     * The theme's button text (`tokens.text.button.regular` / `.alternate` of the Java's theme
     * generation): the regular weight of the theme's button family (Lyon's third slot, as
     * ComponentStyleFactory reads the families), its main or its alternate style.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun buttonText(composer: Composer, alternate: Boolean = false): TypographyStyle {
        val theme = composer.consume(LocalTheme)
        val variant = theme.getColors().typography.lyon._3
        return TypographyStyle(
            (if (alternate) variant._alternate else variant._main).handle(composer) as TextStyle,
            variant._firstBaselineToTopHeight?.handle(composer) as TextUnit? ?: TextUnit.Unspecified,
            variant._lastBaselineToBottomHeight?.handle(composer) as TextUnit? ?: TextUnit.Unspecified,
        )
    }

    /** ButtonDefaults.colors with its 0xCC mask: disabled derived from the enabled pair, selected as enabled. */
    @JvmStatic
    fun buttonColors(background: Color, content: Color, focusedBackground: Color, focusedContent: Color) =
        BasicButtonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = background.copy(alpha = background.alpha * 0.12f),
            disabledContentColor = content.copy(alpha = 0.38f),
            focusedBackgroundColor = focusedBackground,
            focusedContentColor = focusedContent,
            selectedBackgroundColor = background,
            selectedContentColor = content,
        )

    @JvmStatic
    fun buildPrimaryStyle(composer: Composer): CallToActionStyle {
        val textStyle = TornadoTextStyle(buttonText(composer), maxLines = 1)
        val palette = colors(composer)
        // In dark themes the tertiary colour is drawn at 80% alpha, while light themes use it as is.
        val fill = if (!palette.isLight) palette.tertiary.copy(alpha = 0.8f) else palette.tertiary
        val buttonColors = buttonColors(fill, palette.primary, palette.primary, palette.tertiary)
        // Only the light theme draws an outline around the button, in the tertiary colour (the Java's
        // ColorStateUtils.adjustForTheme is its resolveFallbackColor, which swaps only primary and
        // secondary, so tertiary stays as it is).
        val border = if (palette.isLight) BasicButtonBorderStroke(1.5.dp, palette.tertiary) else null
        val iconColors = buttonColors(Color.Transparent, palette.primary, Color.Transparent, palette.tertiary)
        val iconStyle = CallToActionIconStyle(cornerShape, iconColors, iconSize = 20.dp)
        // Horizontal button with height 32, border width 1.5, spacing 4 and the shared shape. Any
        // outline comes from the light-theme check above.
        return CallToActionStyle(
            buttonColors, 32.dp, cornerShape, 1.5.dp, border, PaddingValues(12.dp, 6.dp), iconStyle, 4.dp,
            CallToActionStyle.Orientation.Horizontal, textStyle = textStyle,
        )
    }

    @JvmStatic
    fun buildSecondaryStyle(composer: Composer): CallToActionStyle {
        val textStyle = TornadoTextStyle(buttonText(composer), maxLines = 1)
        val palette = colors(composer)
        val buttonColors = buttonColors(Color.Transparent, palette.primary, Color.Transparent, palette.primary)
        // Zero border width and a null border mean the secondary button has no outline of its own.
        // Only its icon is outlined.
        val spacing = 8.dp
        // The icon outline carries a second colour at 38% alpha of the primary colour.
        val iconBorder = BasicButtonBorderStroke(1.5.dp, palette.primary, disabledColor = palette.primary.copy(alpha = 0.38f))
        // The icon fill follows the same dark-theme 80% alpha rule as the primary button.
        val fill = if (!palette.isLight) palette.tertiary.copy(alpha = 0.8f) else palette.tertiary
        val iconColors = buttonColors(fill, palette.primary, palette.primary, palette.tertiary)
        val iconStyle = CallToActionIconStyle(cornerShape, iconColors, iconBorder, 20.dp, PaddingValues(6.dp, 6.dp))
        return CallToActionStyle(
            buttonColors, 32.dp, cornerShape, 0.dp, null, PaddingValues(end = spacing), iconStyle, spacing,
            CallToActionStyle.Orientation.Horizontal, textStyle = textStyle,
        )
    }

    override fun transitionIn(composeState: ComposeKey, composer: ComposerImpl): ComposableResult<*> {
        composer.startReplaceGroup(50906893)
        // Same lookup as transitionOut, so entering and leaving use the same style choice.
        val result = exitSpec(composeState, composer, 6)
        composer.endReplaceGroup()
        return result
    }

    override fun transitionOut(composeState: ComposeKey, composer: ComposerImpl): ComposableResult<*> {
        composer.startReplaceGroup(1739693522)
        val result = exitSpec(composeState, composer, 6)
        composer.endReplaceGroup()
        return result
    }

    /**
     * The Java takes idleState and endState from the interface's default bodies (a shrunk holder),
     * which the tree does not have: both read as the start state's (header) style.
     */
    override fun idleState(composer: Composer): ComposableResult<*> = exitSpec(HeaderComposeKey.INSTANCE, composer, 6)

    override fun enterSpec(composeState: ComposeKey, composer: Composer, changed: Int): ComposableResult<*> =
        selectFallbackStyle(composeState, composer)

    override fun exitSpec(composeState: ComposeKey, composer: Composer, changed: Int): ComposableResult<*> =
        selectStyle(composeState, composer)

    override fun startState(composer: ComposerImpl): ComposableResult<*> {
        composer.startReplaceGroup(-1278710018)
        // The start state always uses the header key's style, whatever key is in use.
        val result = exitSpec(HeaderComposeKey.INSTANCE, composer, 6)
        composer.endReplaceGroup()
        return result
    }

    override fun endState(composer: ComposerImpl): ComposableResult<*> = exitSpec(HeaderComposeKey.INSTANCE, composer, 6)

    override fun sizeSpec(composeState: ComposeKey, composer: Composer, changed: Int): ComposableResult<*> {
        composer.startReplaceGroup(-342236613)
        // Only the bits of changed selected by 126 are forwarded.
        val result = exitSpec(composeState, composer, changed and 126)
        composer.endReplaceGroup()
        return result
    }

    /**
     * Keys are compared with equals. Any key other than header, primary, icon or compact throws
     * NoWhenBranchMatchedException.
     */
    fun selectStyle(key: ComposeKey, composer: Composer): AbstractHandler {
        composer.startReplaceGroup(1208558594)
        val handler = when (key) {
            HeaderComposeKey.INSTANCE -> DefaultCallToActionStyle()
            PrimaryComposeKey.INSTANCE -> CallToActionPrimaryStyle()
            IconComposeKey.INSTANCE -> CallToActionIconKeyStyle()
            CompactComposeKey.INSTANCE -> CallToActionCompactStyle()
            else -> throw NoWhenBranchMatchedException()
        }
        composer.endReplaceGroup()
        return handler
    }

    /**
     * Only CompactComposeKey gets its own fallback (the flat style). Every other key, including
     * unknown ones, gets ComponentStyleFactory(0), so this never throws.
     */
    fun selectFallbackStyle(key: ComposeKey, composer: Composer): AbstractHandler {
        composer.startReplaceGroup(1288369268)
        val handler = if (key is CompactComposeKey) CallToActionFlatStyle() else ComponentStyleFactory(0)
        composer.endReplaceGroup()
        return handler
    }

    /**
     * The header key's style (the Java's StyleProvider(29), the default call-to-action style of a
     * theme generation the tree does not hold): the built primary look of the app's Android theme
     * (CallToActionVariants).
     */
    private class DefaultCallToActionStyle : AbstractHandler() {
        @OptIn(InternalComposeApi::class)
        override fun handle(composer: Composer): Any =
            CallToActionVariants(composer.consume(LocalContext)).primary().handle(composer)!!
    }
}
