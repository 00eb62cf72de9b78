/*
 * Function2 that, when called with a Composer, renders ComposeSupportKt.TemplateBlockWithHeader
 * with the sixteen values captured at construction. The instance can be handed to the runtime and
 * invoked again later, each call replaying the same arguments. It holds no mutable state, its
 * second argument changedObj is ignored, and only flags is altered on the way out.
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
import com.obnomex.component.layout.domain.core.model.Title;
import com.obnomex.tornado.compose.renderer.TemplateRenderer;

import component.ComponentContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;
import androidx.compose.ui.Modifier;

public final class BlockTemplateFunction implements Function2 {
    public final Title title;
    public final ComponentContext parameters;
    public final ContentTemplateId contentTemplateId;
    public final BlockTemplateId blockTemplateId;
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
    public final Function0 onDismiss;
    /**
     * Changed-flag bits for the call; invoke sets bit 0 before passing them through
     * updateChangedFlags.
     */
    public final int flags;
    /**
     * Passed through unchanged as the last argument, unlike flags.
     */
    public final int $changed;

    public BlockTemplateFunction(
            Title title,
            ComponentContext parameters,
            ContentTemplateId contentTemplateId,
            BlockTemplateId blockTemplateId,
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
            Function0 onDismiss,
            int flags,
            int $changed
    ) {
        this.title = title;
        this.parameters = parameters;
        this.contentTemplateId = contentTemplateId;
        this.blockTemplateId = blockTemplateId;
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
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.$changed = $changed;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        // The untyped composer is cast to Composer, so anything else throws ClassCastException;
        // e.g. flags 0x10 becomes 0x11 before updateChangedFlags.
        ComposeSupportKt.TemplateBlockWithHeader(
                title, parameters, contentTemplateId, blockTemplateId,
                renderer, extras, tracker, enabled, modifier, listener,
                state, onAction, content, onFocus, onSelect, onDismiss,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                $changed
        );
        // Always Unit, since the call is made only for its effect.
        return Unit.INSTANCE;
    }
}
