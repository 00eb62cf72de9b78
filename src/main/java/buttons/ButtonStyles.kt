@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.basicbutton.BasicButtonFactory
import app.basicbutton.ButtonVariants
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.dimens.ComposableResult
import app.handler.AbstractHandler
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.ui.bigbutton.BigButtonStyle
import app.ui.bigbutton.ComposableProvider
import app.ui.text.TornadoTextStyle
import typography.typographyStyle

/**
 * ComponentTheme's button families: [Primary] fills the big-button slot, [Secondary] the basic
 * button slot.
 */
object ButtonStyles {

    /**
     * The big button (BigButtonStyle, which the call-to-action and info styles take as their big
     * buttons): the tree's big-button look (the theme model's big-button kind), on the palette in
     * scope. A pill with a 2 wide foreground outline, the subtitle family's regular text on one line,
     * 24 by 14 padding, a 20 icon 8 from the label, at least 240 by 48. Focused, it fills with the
     * foreground at 0.3 (dark themes) or 0.1 (light) and drops the outline on dark themes; selected,
     * it fills with the foreground; disabled, with the foreground at 0.6.
     */
    object Primary : ComposableProvider {
        override fun createPresenter(composer: Composer): ComposableResult<*> = BigButton
    }

    private object BigButton : AbstractHandler() {
        @OptIn(InternalComposeApi::class)
        override fun handle(composer: Composer): Any {
            val palette = composer.consume(ColorStateUtils.localColors)
            val foreground = palette.primary
            val background = palette.tertiary
            val dark = !palette.isLight
            val borderWidth = 2.dp
            val border = BasicButtonBorderStroke(
                borderWidth, foreground, 0.dp, Color.Transparent,
                if (dark) 0.dp else borderWidth, if (dark) Color.Transparent else foreground,
                0.dp, Color.Transparent,
            )
            val typography = composer.consume(LocalTheme).getColors().typography.ottawa._3.typographyStyle(composer)
            val colors = BasicButtonColors(
                backgroundColor = background,
                contentColor = foreground,
                disabledBackgroundColor = foreground.copy(alpha = 0.6f),
                disabledContentColor = background,
                focusedBackgroundColor = foreground.copy(alpha = if (dark) 0.3f else 0.1f),
                focusedContentColor = background,
                selectedBackgroundColor = foreground,
                selectedContentColor = background,
            )
            return BigButtonStyle(
                border, TornadoTextStyle(typography, maxLines = 1, overflow = TextOverflow.Ellipsis),
                RoundedCornerShape(100), colors, PaddingValues(24.dp, 14.dp), 8.dp, 20.dp, 240.dp, 48.dp, borderWidth,
            )
        }
    }

    /**
     * The basic buttons (ButtonStyle): the app's button looks (ButtonVariants, from the Android
     * theme in scope), one for each kind the slot names: outlined is the outlined look, ghost the
     * transparent one; disabled, destructive and loading take the primary look (its colours hold
     * the disabled state, and the theme gives no destructive colour); icon-only the transparent look.
     */
    object Secondary : BasicButtonFactory {
        @OptIn(InternalComposeApi::class)
        private fun looks(composer: Composer) = ButtonVariants(composer.consume(LocalContext))

        override fun createPrimary(composer: Composer): ComposableResult<*> = looks(composer).primary()

        override fun createSecondary(composerImpl: ComposerImpl): ComposableResult<*> = looks(composerImpl).secondary()

        override fun createOutlined(composerImpl: ComposerImpl): ComposableResult<*> = looks(composerImpl).tertiary()

        override fun createGhost(composerImpl: ComposerImpl): ComposableResult<*> = looks(composerImpl).transparent()

        override fun createDisabled(composerImpl: ComposerImpl): ComposableResult<*> = looks(composerImpl).primary()

        override fun createDestructive(composerImpl: ComposerImpl): ComposableResult<*> = looks(composerImpl).primary()

        override fun createIconOnly(composer: Composer): ComposableResult<*> = looks(composer).transparent()

        override fun createLoading(composer: Composer): ComposableResult<*> = looks(composer).primary()
    }
}
