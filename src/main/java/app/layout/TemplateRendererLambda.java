/*
 * Restart lambda that re-runs one of two composables with the arguments it captured. Each
 * constructor fixes kind and stores its arguments in shared Object-typed fields, and invoke casts
 * them back according to kind. So a field's name does not show what it holds. For kind 0,
 * templateRenderer holds a LazyListState and extras holds a Function0. For kind 1 they hold a
 * TemplateRenderer and a Map. Changing either constructor means changing the matching casts and
 * call in invoke, or a ClassCastException follows at recomposition.
 */
package app.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;

import app.entity.ZalraTiaConfig;

import app.layout.effects.Content;

import com.obnomex.component.layout.domain.core.model.BlockTemplateId;
import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.tornado.compose.BlockRenderer;
import com.obnomex.tornado.compose.renderer.TemplateRenderer;
import com.torvetia.app.sdk.V_2;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for one of two composables, chosen by {@link #kind} at construction time.
 */
public final class TemplateRendererLambda implements kotlin.jvm.functions.Function2 {

    public final int kind; // 0 → LayoutScreenKt.DownloadsContent; 1 → V_2.e

    // shared fields
    public final Object item;
    /**
     * Holds a ZalraTiaConfig for kind 0 and a ContentTemplateId for kind 1; blockTemplateId
     * likewise holds a BlockRenderer or a BlockTemplateId.
     */
    public final Object contentTemplateId;
    public final Object blockTemplateId;
    public final Object templateRenderer;
    public final Object extras;
    public final boolean isEditable;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function2 onSelect;
    public final Modifier renderOptions;
    /**
     * Holds a Function3 for kind 0 and an Alignment for kind 1; listener holds a Function2 or a
     * ScrollHolder.
     */
    public final Object itemOptions;
    public final Object listener;
    /**
     * Typed as kotlin.Function because it holds a Function2 for kind 0 and a Function1 for kind 1.
     */
    public final kotlin.Function onDismiss;

    /**
     * Parameters follow the argument order of LayoutScreenKt.DownloadsContent, which invoke
     * rebuilds from these fields.
     */
    public TemplateRendererLambda(Content item,
                                   ZalraTiaConfig contentTemplateId,
                                   BlockRenderer blockTemplateId,
                                   Modifier renderOptions,
                                   boolean isEditable,
                                   LazyListState templateRenderer,
                                   kotlin.jvm.functions.Function0 extras,
                                   kotlin.jvm.functions.Function1 onAction,
                                   kotlin.jvm.functions.Function1 onClick,
                                   kotlin.jvm.functions.Function2 onSelect,
                                   kotlin.jvm.functions.Function3 itemOptions,
                                   kotlin.jvm.functions.Function2 listener,
                                   kotlin.jvm.functions.Function2 onDismiss,
                                   int changeCount) {
        // Every final field is assigned in both constructors, so each one stays defined whichever
        // kind is built.
        this.kind = 0;
        this.item = item;
        this.contentTemplateId = contentTemplateId;
        this.blockTemplateId = blockTemplateId;
        this.renderOptions = renderOptions;
        this.isEditable = isEditable;
        this.templateRenderer = templateRenderer;
        this.extras = extras;
        this.onAction = onAction;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.itemOptions = itemOptions;
        this.listener = listener;
        this.onDismiss = onDismiss;
    }

    /**
     * Parameters follow the argument order of V_2.e, which invoke rebuilds for kind 1.
     */
    public TemplateRendererLambda(Item item,
                                   ContentTemplateId contentTemplateId,
                                   BlockTemplateId blockTemplateId,
                                   TemplateRenderer templateRenderer,
                                   Map extras,
                                   app.callaction.ScrollHolder listener,
                                   boolean isEditable,
                                   kotlin.jvm.functions.Function1 onAction,
                                   kotlin.jvm.functions.Function2 onSelect,
                                   kotlin.jvm.functions.Function1 onClick,
                                   kotlin.jvm.functions.Function1 onDismiss,
                                   Modifier renderOptions,
                                   Alignment itemOptions,
                                   int changeCount) {
        this.kind = 1;
        this.item = item;
        this.contentTemplateId = contentTemplateId;
        this.blockTemplateId = blockTemplateId;
        this.templateRenderer = templateRenderer;
        this.extras = extras;
        this.listener = listener;
        this.isEditable = isEditable;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.renderOptions = renderOptions;
        this.itemOptions = itemOptions;
    }

    @Override
    public Object invoke(Object raw1, Object raw2) {
        int changed;
        // Only kinds 0 and 1 can be built, so default covers kind 1.
        switch (kind) {
            case 0: {
                // Only the composer from the first argument is read.
                Content item = (Content) this.item;
                ZalraTiaConfig cfg = (ZalraTiaConfig) this.contentTemplateId;
                BlockRenderer ref = (BlockRenderer) this.blockTemplateId;
                LazyListState nav = (LazyListState) this.templateRenderer;
                kotlin.jvm.functions.Function0 onDownloadClick = (kotlin.jvm.functions.Function0) this.extras;
                kotlin.jvm.functions.Function3 pauseDeleteDownloadListener = (kotlin.jvm.functions.Function3) this.itemOptions;
                kotlin.jvm.functions.Function2 onDeleteClick = (kotlin.jvm.functions.Function2) this.listener;
                kotlin.jvm.functions.Function2 onDeleteCancelled = (kotlin.jvm.functions.Function2) this.onDismiss;
                Composer composer = (Composer) raw1;
                // The fixed constant is passed through updateChangedFlags before the call, rather
                // than a value stored at construction.
                changed = RecomposeScopeImplKt.updateChangedFlags(25089); // (0x6201)
                // Arguments go back in constructor order, with renderOptions and isEditable in
                // fourth and fifth place and the composer and flags last.
                LayoutScreenKt.DownloadsContent(
                        item,
                        cfg,
                        ref,
                        this.renderOptions,
                        this.isEditable,
                        nav,
                        onDownloadClick,
                        this.onAction,
                        this.onClick,
                        this.onSelect,
                        pauseDeleteDownloadListener,
                        onDeleteClick,
                        onDeleteCancelled,
                        composer,
                        changed);
                break;
            }
            default: {
                Item item = (Item) this.item;
                ContentTemplateId ctid = (ContentTemplateId) this.contentTemplateId;
                BlockTemplateId btid = (BlockTemplateId) this.blockTemplateId;
                TemplateRenderer tr = (TemplateRenderer) this.templateRenderer;
                Map extras = (Map) this.extras;
                app.callaction.ScrollHolder sh = (app.callaction.ScrollHolder) this.listener;
                kotlin.jvm.functions.Function1 onDismiss2 = (kotlin.jvm.functions.Function1) this.onDismiss;
                Alignment placement = (Alignment) this.itemOptions;
                Composer composer = (Composer) raw1;
                // Kind 1 passes the constant 1 through updateChangedFlags.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The order here is item, template ids, renderer, extras and scroll holder, then
                // isEditable, the three callbacks, onDismiss, modifier and alignment, which
                // differs from kind 0.
                V_2.e(
                        item, ctid, btid, tr, extras, sh,
                        this.isEditable, this.onAction, this.onSelect, this.onClick,
                        onDismiss2, this.renderOptions, placement,
                        composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
