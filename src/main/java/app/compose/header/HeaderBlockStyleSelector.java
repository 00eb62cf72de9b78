/*
 * Produces a header block style by resolving the default style handler within the current
 * composition and copying the result with one flag changed. Two nested replaceable groups are
 * opened and each is closed before returning, so the composer's group stack stays balanced.
 */
package app.compose.header;

import app.common.ColorUtils;
import app.handler.AbstractHandler;

import com.obnomex.tornado.compose.block.header.HeaderBlockStyle;

import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class HeaderBlockStyleSelector extends AbstractHandler {
    @Override
    public final Object handle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1441543846);
        ProvidableCompositionLocal provider = Composables.defaultProvider;
        composerImpl.startReplaceableGroup(555917621);
        DefaultHeaderBlockStyle defaultStyle = new DefaultHeaderBlockStyle();
        composerImpl.endReplaceGroup();
        // resolve receives the handler itself; its result is cast to HeaderBlockStyle and fields b
        // to e are copied unchanged.
        HeaderBlockStyle handle = (HeaderBlockStyle) ColorUtils.resolve(defaultStyle, composerImpl, 0, 1);
        // Same as the default style, with the first flag switched on.
        HeaderBlockStyle style = new HeaderBlockStyle(true, handle.b, handle.c, handle.d, handle.e);
        composerImpl.endReplaceGroup();
        return style;
    }
}
