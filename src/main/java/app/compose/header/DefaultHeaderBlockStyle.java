/*
 * Builds the default header block style during composition, inside a replaceable group that is
 * closed before returning. The title is set to the long form, padding comes from a helper call,
 * and vertical spacing is taken from the spacing entry of the current theme's colors.
 */
package app.compose.header;

import app.common.ColorUtils;
import app.compose3.VerticalSpacingStyle;
import app.handler.AbstractHandler;
import app.theme4.ThemeContainer;

import com.obnomex.tornado.compose.block.header.HeaderBlockStyle;

import layout.Insets;

import runtime.Composables;

import app.theme.ThemeKey;

import app.account.storage.Arrangement;
import app.account.storage.ArrangementSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class DefaultHeaderBlockStyle extends AbstractHandler {
    @Override
    public final Object handle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1432158002);
        ProvidableCompositionLocal provider = Composables.defaultProvider;
        HeaderBlockStyle.TitleStyle titleStyle = HeaderBlockStyle.TitleStyle.Long;
        ArrangementSpec arrangementSpec = Arrangement.DEFAULT;
        Insets padding = androidx.compose.foundation.layout.a_2.c(2, 16, 0.0F);
        // The theme is read from the LocalTheme composition local, so this must run inside a
        // composition that provides it; the spacing value is then passed through
        // ColorUtils.resolve with this composer.
        VerticalSpacingStyle spacingStyle = (VerticalSpacingStyle) ColorUtils.resolve(((ThemeContainer) composerImpl.consume(ThemeKey.LocalTheme)).getColors().spacing.get(composerImpl), composerImpl, 0, 1);
        // Both leading flags are false here; HeaderBlockStyleSelector copies this style with the
        // first one set to true.
        HeaderBlockStyle style = new HeaderBlockStyle(false, false, padding, spacingStyle, titleStyle);
        composerImpl.endReplaceGroup();
        return style;
    }
}
