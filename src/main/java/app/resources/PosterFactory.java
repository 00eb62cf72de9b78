/*
 * Builds ThemedTemplateFactory objects from a template class, fixed int arguments, a construction
 * object and an optional BreakpointMap. createPoster passes TileViewHolder with the shared
 * TileViewFactory.instance. createPosterWithDefaults passes Poster with a new DispatchLambda
 * shaped by flag bits.
 */
package app.resources;

import app.breakpoint.BreakpointMap;

import com.obnomex.tornado.tv.template.poster.Poster;

import templates.ThemedTemplateFactory;

import ui.tile.TileViewHolder;

public abstract class PosterFactory {
    public static final ThemedTemplateFactory createPoster(BreakpointMap spanSizeLookup) {
        Class templateClass = TileViewHolder.class;
        TileViewFactory templateConstructor = TileViewFactory.instance;
        Integer themeResId = 2132083751;
        return new ThemedTemplateFactory(templateClass, 2131624175, templateConstructor, themeResId, spanSizeLookup);
    }

    // Each set bit of flags selects the default value of one argument.
    public static ThemedTemplateFactory createPosterWithDefaults(BreakpointMap spanSizeLookup, int flags) {
        Poster.PosterType defaultType = Poster.PosterType.COMPACT;
        // For example, flags 5 sets bits 1 and 4: the lookup becomes null, the type stays COMPACT
        // and flag is false. Flags 2 keeps the lookup, picks FULL and leaves flag true.
        BreakpointMap effectiveLookup = (flags & 1) != 0 ? null : spanSizeLookup;
        Poster.PosterType payloadType = (flags & 2) != 0 ? Poster.PosterType.FULL : defaultType;
        boolean flag = (flags & 4) == 0;
        Class templateClass = Poster.class;
        DispatchLambda dispatch = new DispatchLambda(0, flag, payloadType);
        Integer themeResId = 2132083758;
        return new ThemedTemplateFactory(templateClass, 2131624207, dispatch, themeResId, effectiveLookup);
    }
}
