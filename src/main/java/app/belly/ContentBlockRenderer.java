/*
 * Packages the inputs of a template row so Compose can invoke them later with a Composer. The
 * constructor overload chosen fixes the mode: the one taking a BellyBlockStyle sets mode 0, and
 * the one taking a GridBlockStyle sets mode 1. invoke dispatches on that mode to either
 * ComposeSupportKt.TemplateRow or ComposeUtils.renderItemsRow. The style is kept in the shared
 * payload field and cast back according to mode; the constructors set mode and payload together,
 * and the cast in invoke relies on that pairing.
 */
package app.belly;

import kotlin.Unit;


import com.obnomex.component.layout.domain.core.model.BlockTemplateId;
import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import com.obnomex.tornado.compose.renderer.TemplateRenderer;

import components.ComponentContext;

import app.callaction.ScrollHolder;
import app.grid.GridBlockStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util3.ComposeSupportKt;

import rendering.ComposeUtils;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentBlockRenderer implements Function2 {
    /**
     * Set only by the constructors: 0 means payload is a BellyBlockStyle, 1 means a
     * GridBlockStyle. invoke treats every non-zero value as the grid case.
     */
    public final int mode;
    public final ComponentContext contentState;
    public final ContentTemplateId contentTemplateId;
    public final BlockTemplateId blockTemplateId;
    public final boolean enabled;
    public final TemplateRenderer renderer;
    public final Map attributes;
    public final ScrollHolder layoutModel;
    public final boolean flag;
    public final Modifier theme;
    public final Function1 onSelect;
    public final Function2 onLoad;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function0 onDismiss;
    /**
     * flagsA gets its lowest bit set before re-encoding, while flagsB is re-encoded unchanged.
     * Both are forwarded as the last two arguments of the row call.
     */
    public final int flagsA;
    public final int flagsB;
    /**
     * Typed as Object because it holds either style. Only the mode-matched cast in invoke recovers
     * the type.
     */
    public final Object payload;

    public ContentBlockRenderer(ComponentContext contentState, ContentTemplateId contentTemplateId, BlockTemplateId blockTemplateId, boolean enabled, TemplateRenderer renderer, Map attributes, ScrollHolder layoutModel, boolean flag, Modifier theme, BellyBlockStyle payload, Function1 onSelect, Function2 onLoad, Function1 onPrimary, Function1 onSecondary, Function0 onDismiss, int flagsA, int flagsB) {
        this.mode = 0;
        this.contentState = contentState;
        this.contentTemplateId = contentTemplateId;
        this.blockTemplateId = blockTemplateId;
        this.enabled = enabled;
        this.renderer = renderer;
        this.attributes = attributes;
        this.layoutModel = layoutModel;
        this.flag = flag;
        this.theme = theme;
        this.payload = payload;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * The parameter order differs from the first constructor: here the style comes before flag and
     * theme, while the first takes flag, theme, then the style. Callers must match the overload
     * they mean, since the style's type is what selects the mode.
     */
    public ContentBlockRenderer(ComponentContext contentState, ContentTemplateId contentTemplateId, BlockTemplateId blockTemplateId, boolean enabled, TemplateRenderer renderer, Map attributes, ScrollHolder layoutModel, GridBlockStyle payload, boolean flag, Modifier theme, Function1 onSelect, Function2 onLoad, Function1 onPrimary, Function1 onSecondary, Function0 onDismiss, int flagsA, int flagsB) {
        this.mode = 1;
        this.contentState = contentState;
        this.contentTemplateId = contentTemplateId;
        this.blockTemplateId = blockTemplateId;
        this.enabled = enabled;
        this.renderer = renderer;
        this.attributes = attributes;
        this.layoutModel = layoutModel;
        this.payload = payload;
        this.flag = flag;
        this.theme = theme;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int flags;
        int flags1;
        int flags2;
        switch (this.mode) {
            case 0:
                BellyBlockStyle actions = (BellyBlockStyle) this.payload;
                Composer composer1 = (Composer) p1;
                ((Integer) p2).intValue();
                // Example: flagsA 6 becomes 7 before updateChangedFlags, while flagsB is passed
                // through without that bit.
                flags = RecomposeScopeImplKt.updateChangedFlags(1 | this.flagsA);
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
                // TemplateRow takes the style after theme. The grid call below takes it before
                // flag, mirroring each constructor's order.
                ComposeSupportKt.TemplateRow(this.contentState, this.contentTemplateId, this.blockTemplateId, this.enabled, this.renderer, this.attributes, this.layoutModel, this.flag, this.theme, actions, this.onSelect, this.onLoad, this.onPrimary, this.onSecondary, this.onDismiss, composer1, flags, changedFlags);
                break;
            default:
                // The default branch covers mode 1 and casts payload to GridBlockStyle, the type
                // the second constructor stored.
                GridBlockStyle gridActions = (GridBlockStyle) this.payload;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                flags2 = RecomposeScopeImplKt.updateChangedFlags(1 | this.flagsA);
                flags1 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
                ComposeUtils.renderItemsRow(this.contentState, this.contentTemplateId, this.blockTemplateId, this.enabled, this.renderer, this.attributes, this.layoutModel, gridActions, this.flag, this.theme, this.onSelect, this.onLoad, this.onPrimary, this.onSecondary, this.onDismiss, composer2, flags2, flags1);
                break;
        }
        return Unit.INSTANCE;
    }
}
