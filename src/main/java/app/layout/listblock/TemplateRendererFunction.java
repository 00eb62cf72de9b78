/*
 * Function2 that renders ComposeSupportKt.TemplateOverlay with fourteen captured values plus the
 * composer passed in, ignoring its second argument. It mirrors the header variant in shape but
 * carries two int flag fields that are each put through updateChangedFlags, with only changed
 * getting bit 0 set first.
 */
package app.layout.listblock;

import liststate.CoroutineScopeHolder;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import app.callaction.ScrollHolder;

import app.util3.ComposeSupportKt;

import com.obnomex.component.layout.domain.core.model.BlockTemplateId;
import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import com.obnomex.tornado.compose.renderer.TemplateRenderer;

import component.ComponentContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;
import androidx.compose.ui.Modifier;

public final class TemplateRendererFunction implements Function2 {
    public final ComponentContext params;
    public final ContentTemplateId templateId;
    public final BlockTemplateId blockId;
    public final TemplateRenderer renderer;
    public final Map extras;
    public final ScrollHolder tracker;
    public final boolean enabled;
    public final Modifier modifier;
    public final ListBlockStyle listener;
    public final CoroutineScopeHolder state;
    public final Function1 onAction;
    public final Function2 content;
    public final Function1 onFocus;
    public final Function1 onSelect;
    /**
     * Bit 0 is forced on in invoke, e.g. 0x30 becomes 0x31.
     */
    public final int changed;
    /**
     * Goes through updateChangedFlags as stored, with no bit forced.
     */
    public final int flags;

    public TemplateRendererFunction(
            ComponentContext params,
            ContentTemplateId templateId,
            BlockTemplateId blockId,
            TemplateRenderer renderer,
            Map extras,
            ScrollHolder tracker,
            boolean enabled,
            Modifier modifier,
            ListBlockStyle listener,
            CoroutineScopeHolder state,
            Function1 onAction,
            Function2 content,
            Function1 onFocus,
            Function1 onSelect,
            int changed,
            int flags
    ) {
        this.params = params;
        this.templateId = templateId;
        this.blockId = blockId;
        this.renderer = renderer;
        this.extras = extras;
        this.tracker = tracker;
        this.enabled = enabled;
        this.modifier = modifier;
        this.listener = listener;
        this.state = state;
        this.onAction = onAction;
        this.content = content;
        this.onFocus = onFocus;
        this.onSelect = onSelect;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        // The composer argument must be a Composer or the cast throws; the call's result is
        // discarded and Unit returned.
        ComposeSupportKt.TemplateOverlay(
                params, templateId, blockId, renderer, extras, tracker,
                enabled, modifier, listener, state, onAction, content,
                onFocus, onSelect,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(flags)
        );
        return Unit.INSTANCE;
    }
}
