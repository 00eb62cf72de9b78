/*
 * Captures the arguments of one of two composable render calls so the call can be run through
 * invoke with a Composer; kind picks the call. Kind 1, set by the first constructor, forwards to
 * TemplateRenderer.render with template ids, an item, a map, a scroll holder and three listeners.
 * Kind 0, set by the second constructor, forwards to SharedHelpers.renderSlots with content
 * lambdas, slot lambdas and an AlertViewStyle. Both kinds share the same loosely typed fields, so
 * field names only match their contents for kind 1, and invoke casts each field back to what its
 * constructor stored.
 */
package app.deeplink.ui;

import kotlin.Unit;


import alertview.AlertViewStyle;

import app.callaction.ScrollHolder;
import app.layout.support.SharedHelpers;

import com.obnomex.component.layout.domain.core.model.BlockTemplateId;
import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.tornado.compose.renderer.TemplateRenderer;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

public final class RenderBlockLambda implements Function2 {
    /**
     * Set to 1 by the first constructor and 0 by the second; invoke sends 0 to the slot render
     * path and every other value to the template render path.
     */
    public final int kind;
    public final Object renderer;
    public final Object contentTemplateId;
    public final Object blockTemplateId;
    public final Object item;
    public final Object map;
    public final Object scrollHolder;
    public final kotlin.Function firstListener;
    public final Function2 content;
    public final kotlin.Function secondListener;
    public final Object thirdListener;
    public final Modifier modifier;
    /**
     * changed, changed1 and defaults are the Compose change and default bit masks of the captured
     * call; they are converted again on every invoke rather than stored converted.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Every field holds the value its name suggests; the three listener parameters are kept in
     * wider field types, kotlin.Function or Object.
     */
    public RenderBlockLambda(TemplateRenderer renderer, ContentTemplateId contentTemplateId, BlockTemplateId blockTemplateId, Item item, Map map, ScrollHolder scrollHolder, Function1 firstListener, Function2 content, Function1 secondListener, Function1 thirdListener, Modifier modifier, int changed, int changed1, int defaults) {
        this.kind = 1;
        this.renderer = renderer;
        this.contentTemplateId = contentTemplateId;
        this.blockTemplateId = blockTemplateId;
        this.item = item;
        this.map = map;
        this.scrollHolder = scrollHolder;
        this.firstListener = firstListener;
        this.content = content;
        this.secondListener = secondListener;
        this.thirdListener = thirdListener;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only obj, the Composer, is used; obj2 is ignored by both branches.
        switch (this.kind) {
            case 0: {
                // The fields hold the slot arguments of the second constructor here.
                Function2 secondContent = (Function2) this.renderer;
                // scrollHolder, firstListener and secondListener hold the three
                // ComposableLambdaImpl slots, so a field holding any other type here fails with
                // ClassCastException.
                ComposableLambdaImpl firstSlot = (ComposableLambdaImpl) this.scrollHolder;
                ComposableLambdaImpl secondSlot = (ComposableLambdaImpl) this.firstListener;
                Function2 thirdContent = (Function2) this.contentTemplateId;
                Function2 fourthContent = (Function2) this.blockTemplateId;
                ComposableLambdaImpl thirdSlot = (ComposableLambdaImpl) this.secondListener;
                // In this kind thirdListener carries the AlertViewStyle, and item and map carry
                // the last two content lambdas.
                AlertViewStyle style = (AlertViewStyle) this.thirdListener;
                Function2 fifthContent = (Function2) this.item;
                Function2 sixthContent = (Function2) this.map;
                Composer composer = (Composer) obj;
                // Only the low bit of the first flag word is forced on before conversion, and
                // changed1 passes through unaltered. For example, a changed value of 6 is passed
                // to T.v_2.O as 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // this.content, taken from the second constructor's first parameter, goes first,
                // and modifier sits between the third slot and the style, matching the argument
                // order renderSlots is called with here.
                SharedHelpers.renderSlots(this.content, secondContent, firstSlot, secondSlot, thirdContent, fourthContent, thirdSlot, this.modifier, style, fifthContent, sixthContent, composer, changedFlags, changedFlags1, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Each cast matches the first constructor's parameter type, so in this branch the
                // fields hold exactly what their names say.
                TemplateRenderer templateRenderer = (TemplateRenderer) this.renderer;
                ContentTemplateId contentTemplateId = (ContentTemplateId) this.contentTemplateId;
                BlockTemplateId blockTemplateId = (BlockTemplateId) this.blockTemplateId;
                Item item = (Item) this.item;
                Map map = (Map) this.map;
                ScrollHolder scrollHolder = (ScrollHolder) this.scrollHolder;
                Function1 firstListener = (Function1) this.firstListener;
                Function1 secondListener = (Function1) this.secondListener;
                Function1 thirdListener = (Function1) this.thirdListener;
                Composer composer = (Composer) obj;
                // Both masks pass through updateChangedFlags on each call; only changed gets its
                // low bit forced, the same as in the slot branch.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // content is passed between firstListener and secondListener, mirroring the first
                // constructor's parameter order.
                templateRenderer.render(contentTemplateId, blockTemplateId, item, map, scrollHolder, firstListener, this.content, secondListener, thirdListener, this.modifier, composer, changedFlags, changedFlags1, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fields are filled by position, not by meaning: secondContent into renderer, the three slots
     * into scrollHolder, firstListener and secondListener, thirdContent and fourthContent into the
     * two template id fields, style into thirdListener, and fifthContent and sixthContent into
     * item and map. The kind 0 branch of invoke reads them back in this layout, so the two must
     * change together.
     */
    public RenderBlockLambda(Function2 content, Function2 secondContent, ComposableLambdaImpl firstSlot, ComposableLambdaImpl secondSlot, Function2 thirdContent, Function2 fourthContent, ComposableLambdaImpl thirdSlot, Modifier modifier, AlertViewStyle style, Function2 fifthContent, Function2 sixthContent, int changed, int changed1, int defaults) {
        this.kind = 0;
        this.content = content;
        this.renderer = secondContent;
        this.scrollHolder = firstSlot;
        this.firstListener = secondSlot;
        this.contentTemplateId = thirdContent;
        this.blockTemplateId = fourthContent;
        this.secondListener = thirdSlot;
        this.modifier = modifier;
        this.thirdListener = style;
        this.item = fifthContent;
        this.map = sixthContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
