/*
 * Captures the arguments of one of two composables so the call can be replayed later as a
 * Function2 that takes a Composer and an Integer. The constructor that runs fixes kind: the
 * action-buttons form sets 0 and the basic-button form sets 1. invoke casts the generic slots back
 * to the types that constructor stored. It then calls callToActionButtons or
 * CommonUtils.BasicButton with those values, the given Composer and the stored flags. The Integer
 * argument is only cast, so null or a non-Integer throws before anything is drawn.
 */
package app.calltoaction;

import kotlin.Unit;


import app.callaction.DownloadStateHolder;

import app.common.CommonUtils;

import app.tornado2.ActionItem;

import app.ui.bigbutton.BigButtonStyle;

import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The generic slots change meaning with kind. For kind 0 they hold the style, primary action,
     * secondary list and download holder. For kind 1 they hold the label, button style, button
     * state and focus requester. invoke reads them back in the same order the matching constructor
     * wrote them.
     */
    public final Object first, second, third, fourth;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Kind 0 keeps the secondary-click Function1 here and the second Modifier in sixth, while kind
     * 1 keeps the icon and overlay-icon Integers in these two slots.
     */
    public final Object fifth;
    public final Modifier modifier;

    public final Object sixth;
    /**
     * changed gets bit 0 set and passes through T.v_2.O, while changed1 is forwarded as it is.
     */
    public final int kind, changed, changed1;

    /**
     * Basic-button form: sets kind 1, stores the label in first and the two icon Integers in fifth
     * and sixth, and keeps i and i1 as changed and changed1.
     */
    public ButtonLambda(kotlin.jvm.functions.Function0 function0, String str, Modifier composeModifier, BigButtonStyle bigButtonStyle,
        BasicButtonState basicButtonState, FocusRequester focusState, Integer num, Integer num2, int i, int i1) {
        this.kind = 1;
        this.onClick = function0;
        this.first = str;
        this.modifier = composeModifier;
        this.second = bigButtonStyle;
        this.third = basicButtonState;
        this.fourth = focusState;
        this.fifth = num;
        this.sixth = num2;
        this.changed = i;
        this.changed1 = i1;
    }

    public ButtonLambda(JumbotronSquareStyle style, ActionItem primaryAction, List secondaryActions, DownloadStateHolder
        downloadStateHolder, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onSecondaryClick,
        Modifier modifier, Modifier modifier2, int i, int i1) {
        this.kind = 0;
        this.first = style;
        this.second = primaryAction;
        this.third = secondaryActions;
        this.fourth = downloadStateHolder;
        this.onClick = onClick;
        this.fifth = onSecondaryClick;
        this.modifier = modifier;
        this.sixth = modifier2;
        this.changed = i;
        this.changed1 = i1;
    }

    @Override
    public final Object invoke(Object $this$BasicButton, Object $changed) {
        Composer composer;
        // Every kind other than 0 takes the BasicButton path, which relies on the slot layout of
        // the first constructor.
        switch (this.kind) {
            case 0:
                JumbotronSquareStyle jumbotronSquareStyle = (JumbotronSquareStyle) this.first;
                ActionItem actionItem = (ActionItem) this.second;
                List list = (List) this.third;
                DownloadStateHolder downloadStateHolder = (DownloadStateHolder) this.fourth;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.fifth;
                Modifier modifier2 = (Modifier) this.sixth;
                composer = (Composer) $this$BasicButton;
                ((Integer) $changed).getClass();
                // The second argument's only role is the cast above. The flags come entirely from
                // the captured changed and changed1 values.
                CallToActionLayoutKt.callToActionButtons(jumbotronSquareStyle, actionItem, list, downloadStateHolder, this.onClick, function1, this.modifier, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            default:
                String str6 = (String) this.first;
                BigButtonStyle style = (BigButtonStyle) this.second;
                BasicButtonState state = (BasicButtonState) this.third;
                FocusRequester focusState = (FocusRequester) this.fourth;
                Integer icon = (Integer) this.fifth;
                Integer overlayIcon = (Integer) this.sixth;
                composer = (Composer) $this$BasicButton;
                ((Integer) $changed).getClass();
                CommonUtils.BasicButton(this.onClick, str6, this.modifier, style, state, focusState, icon, overlayIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
