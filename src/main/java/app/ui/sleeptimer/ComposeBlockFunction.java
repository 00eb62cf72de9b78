/*
 * One Function2 type that renders one of four composables chosen by kind: a sleep mode item, the
 * renderPrivaNia screen, an option button or an offer card. primary, secondary and tertiary are
 * untyped slots whose meaning changes with kind, so each constructor must store objects matching
 * the casts in the branch its kind selects.
 */
package app.ui.sleeptimer;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.playback2.SleepMode;

import app.common.UtilsKt;

import app.util.ScreenLayout;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sizing.LayoutModifiers;

import util.collections.EntryList;

import app.common.ColorUtils;

import app.ui.content.OfferCardStyle;

import app.compose2.ModalPickerOptions;
import app.compose2.ModalPickerStyle;

import player.control.ExpandedPlayerControlStyle;

import app.glass.PrivaNiaStyle;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

public final class ComposeBlockFunction implements Function2 {
    /**
     * 0 selects SleepModeItem, 1 renderPrivaNia, 2 renderOptionButton, any other value the offer
     * card.
     */
    public final int kind;
    public final Object primary;
    public final boolean enabled;
    public final Modifier modifier;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The only constructor that takes kind, so the only way to reach kind 0 or the default branch;
     * e.g. kind 3 or -1 both render the offer card.
     */
    public ComposeBlockFunction(Object primary, boolean enabled, Modifier modifier, Object secondary,
                                Object tertiary, int changed, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.enabled = enabled;
        this.modifier = modifier;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        // Slot types are checked only here by cast; a mismatch between kind and the stored objects
        // raises ClassCastException at composition time.
        switch (kind) {
            case 0:
                SleepTimerItems.SleepModeItem((SleepMode) primary, enabled, modifier,
                        (Function1) secondary, (ExpandedPlayerControlStyle) tertiary, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                ScreenLayout.renderPrivaNia(enabled, (Function0) primary, modifier,
                        (PrivaNiaStyle) secondary, (Function2) tertiary, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                UtilsKt.renderOptionButton((ModalPickerOptions) primary, (ModalPickerStyle) secondary,
                        modifier, enabled, (LayoutModifiers) tertiary, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // This branch passes 3457 to updateChangedFlags where the other three pass 1.
                ColorUtils.renderOfferCard((EntryList) primary, enabled, modifier,
                        (FocusRequester) secondary, (OfferCardStyle) tertiary, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(3457));
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeBlockFunction(ModalPickerOptions modalPickerOptions, ModalPickerStyle modalPickerStyle,
                                Modifier composeModifier, boolean isEnabled, LayoutModifiers layoutModifiers,
                                int changed) {
        // Fixed at 2, matching the slot order the option-button branch casts: options, style,
        // layout modifiers.
        this.kind = 2;
        this.primary = modalPickerOptions;
        this.secondary = modalPickerStyle;
        this.modifier = composeModifier;
        this.enabled = isEnabled;
        this.tertiary = layoutModifiers;
    }

    public ComposeBlockFunction(boolean enabled, Function0 onDismiss, Modifier modifier,
                                PrivaNiaStyle style, Function2 onConfirm, int changed) {
        // Fixed at 1: primary holds onDismiss and tertiary onConfirm, as the renderPrivaNia branch
        // expects.
        this.kind = 1;
        this.enabled = enabled;
        this.primary = onDismiss;
        this.modifier = modifier;
        this.secondary = style;
        this.tertiary = onConfirm;
    }
}
