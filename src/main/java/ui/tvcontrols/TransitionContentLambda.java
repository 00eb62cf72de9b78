/*
 * One Function2 class carries two unrelated composable bodies, and the classId set by the
 * constructor chooses between them. The first constructor (classId 0) holds a tile width, a speed
 * list and three callbacks. When invoked, it remembers a SelectionCallback built from the
 * callbacks and passes it with the list to c_2.r; PlaybackSpeedSetup creates this form. The second
 * constructor (classId 1) holds width-measuring inputs and forwards them to HttpUrls.measureWidth.
 * The fields are typed loosely so both forms can share them, and each branch casts them back.
 */
package ui.tvcontrols;

import util.collections.EntryList;

import kotlin.Function;
import kotlin.Unit;

import runtime.ComposableKey;
import runtime.Composables;

import widgets.HttpUrls;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.WidthMeasure;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

public final class TransitionContentLambda implements Function2 {
    public final Object $callback;
    public final Object $chapters;
    public final Object $onLeft;
    public final Function $onRight;
    public final int classId;
    public final float $tileWidth;

    public TransitionContentLambda(float spacing, EntryList speeds, Function1 onSelect, Function1 onLeft, Function1 onClose) {
        super();
        // Fields are reused by position: $callback holds the speeds, $chapters the selection
        // callback, and $onLeft and $onRight the other two callbacks.
        this.classId = 0;
        this.$tileWidth = spacing;
        this.$callback = speeds;
        this.$chapters = onSelect;
        this.$onLeft = onLeft;
        this.$onRight = onClose;
    }

    public TransitionContentLambda(float tileWidth, WidthMeasure width, FocusRequester next, Modifier modifier, ComposableLambda label, int previous) {
        // Here the same fields hold the width measure, focus requester, modifier and label.
        this.classId = 1;
        this.$tileWidth = tileWidth;
        this.$callback = width;
        this.$chapters = next;
        this.$onLeft = modifier;
        this.$onRight = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // classId selects which of the two content bodies this instance runs.
        switch (this.classId) {
            case 0:
                EntryList speeds = (EntryList) this.$callback;
                Function1 onSelect = (Function1) this.$chapters;
                Function1 onLeft = (Function1) this.$onLeft;
                Function1 onClose = (Function1) this.$onRight;
                Composer $this$PlaybackSpeedPicker = (Composer) p1;
                // When the low two bits of the flag equal 2, no input is forced or changed; if the
                // composer is also skipping, the group is skipped and the previous output stands.
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl dependencies = (ComposerImpl) $this$PlaybackSpeedPicker;
                    if (dependencies.getSkipping()) {
                        dependencies.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposableKey currentKey = Composables.current;
                ComposerImpl composer = (ComposerImpl) $this$PlaybackSpeedPicker;
                // Reuses the remembered callback unless one of its inputs changed.
                boolean changed = composer.changed(onSelect) | composer.changed(onLeft) | composer.changed(onClose);
                Object remembered = composer.rememberedValue();
                // Composer.Companion.getEmpty() marks a slot with nothing remembered yet, so the first
                // composition always builds the callback.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new SelectionCallback(onSelect, onLeft, onClose, 1);
                    composer.updateRememberedValue(remembered);
                }
                // The cast relies on this slot only ever holding the SelectionCallback stored
                // above.
                Function1 callback = (Function1) remembered;
                androidx.leanback.transition.c_2.r(this.$tileWidth, speeds, null, callback, composer, 0);
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) p1;
                ((Number) p2).intValue();
                Object $onLeft = this.$onLeft;
                Object $chapters = this.$chapters;
                Object $callback = this.$callback;
                float $tileWidth = this.$tileWidth;
                // The changed mask here is a constant passed through updateChangedFlags; the
                // incoming flag is only unboxed.
                HttpUrls.measureWidth($tileWidth, (WidthMeasure) $callback, (FocusRequester) $chapters, (Modifier) $onLeft, (ComposableLambda) this.$onRight, it2, RecomposeScopeImplKt.updateChangedFlags(24961));
                return Unit.INSTANCE;
        }
    }
}
