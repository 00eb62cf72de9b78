/*
 * Captures every input of a template block and replays them into ComposeSupportKt.TemplateBlock
 * whenever Compose calls this object with a Composer and an int. The object holds no mutable
 * state. Each invocation passes the same fifteen values plus freshly computed changed flags and
 * returns Unit.
 */
package app.belly;

import kotlin.Unit;


import com.obnomex.component.layout.domain.core.model.BlockTemplateId;
import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import com.obnomex.component.layout.domain.core.model.Title;
import com.obnomex.tornado.compose.renderer.TemplateRenderer;

import components.ComponentContext;

import app.callaction.ScrollHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util3.ComposeSupportKt;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentBlockComposable implements Function2 {
    public final Title title;
    public final ComponentContext contentState;
    public final ContentTemplateId contentTemplateId;
    public final BlockTemplateId blockTemplateId;
    public final TemplateRenderer renderer;
    public final Map attributes;
    public final ScrollHolder layoutModel;
    public final boolean enabled;
    public final Modifier theme;
    public final BellyBlockStyle actions;
    public final Function1 onSelect;
    public final Function2 onLoad;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function0 onDismiss;

    /**
     * References are stored as given, without copying, so later changes the caller makes to the
     * attributes map are visible on the next invocation.
     */
    public ContentBlockComposable(Title title, ComponentContext contentState, ContentTemplateId contentTemplateId, BlockTemplateId blockTemplateId, TemplateRenderer renderer, Map attributes, ScrollHolder layoutModel, boolean enabled, Modifier theme, BellyBlockStyle actions, Function1 onSelect, Function2 onLoad, Function1 onPrimary, Function1 onSecondary, Function0 onDismiss, int defaultFlags) {
        this.title = title;
        this.contentState = contentState;
        this.contentTemplateId = contentTemplateId;
        this.blockTemplateId = blockTemplateId;
        this.renderer = renderer;
        this.attributes = attributes;
        this.layoutModel = layoutModel;
        this.enabled = enabled;
        this.theme = theme;
        this.actions = actions;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer. p2 is unboxed on the next line, so a null or non-Integer second
        // argument throws before rendering starts.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Flags are computed from a fixed constant on every call, so the result does not depend on
        // any field.
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        // Arguments are positional, and three of them are Function1 callbacks (onSelect,
        // onPrimary, onSecondary). Reordering them still compiles but wires the wrong handler, so
        // keep this order matching TemplateBlock's parameter list.
        ComposeSupportKt.TemplateBlock(this.title, this.contentState, this.contentTemplateId, this.blockTemplateId, this.renderer, this.attributes, this.layoutModel, this.enabled, this.theme, this.actions, this.onSelect, this.onLoad, this.onPrimary, this.onSecondary, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
