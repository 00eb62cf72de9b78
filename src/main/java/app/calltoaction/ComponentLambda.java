/*
 * Holds five generic argument slots and a flags value, and replays one of five composable calls
 * when invoked with a Composer and an Integer. Kind selects the call: 0 is the call-to-action
 * badge, 1 a bottom-sheet popup, 2 the subscriptions list and 3 the payment-methods section. Any
 * other kind calls zk.m_2.c. The three typed constructors fix kinds 4, 1 and 2, so kinds 0 and 3
 * can only come from the generic constructor. Each constructor puts values into the slots that its
 * branch later casts, and the slot order differs between kinds.
 */
package app.calltoaction;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;


import app.callaction.ScrollHolder;

import app.player5.PremiumComposables;

import app.settings.SubscriptionsListKt;

import app.subscription2.SubscriptionCardStyle;

import ui.model.QrCodeModel;

import bottomsheet.BottomSheetKt;
import bottomsheet.DialogProperties;

import util.collections.EntryList;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.animation.core.Animatable;

public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Slot use follows kind, not name. The typed kind 1 and kind 4 constructors both put their
     * Function0 in fifth. The kind 2 constructor puts its Function1 in fourth and its card style
     * in fifth.
     */
    public final Object first, second, third, fourth, fifth;
    public final int kind,  changed;

    /**
     * Sets kind 4, which invoke handles in its default branch: the header goes to first and the
     * click Function0 to fifth.
     */
    public ComponentLambda(N0.a_2 header, kotlin.jvm.functions.Function0 onClick, Modifier modifier, zk.i itemsList, MutableInteractionSource variableContent, int i) {
        this.kind = 4;
        this.first = header;
        this.fifth = onClick;
        this.second = modifier;
        this.third = itemsList;
        this.fourth = variableContent;
        this.changed = i;
    }

    /**
     * Sets kind 1 for the BottomSheetPopup branch. The Function0 goes to fifth and the
     * DialogProperties to first, so the slot order differs from the call's argument order.
     */
    public ComponentLambda(kotlin.jvm.functions.Function0 function0, DialogProperties dialogProperties, Animatable bottomSheet, Modifier composeModifier, ComposableLambdaImpl composableLambda, int i) {
        this.kind = 1;
        this.fifth = function0;
        this.first = dialogProperties;
        this.second = bottomSheet;
        this.third = composeModifier;
        this.fourth = composableLambda;
        this.changed = i;
    }

    /**
     * Sets kind 2 for the SubscriptionsList branch, which reads the Function1 back from fourth and
     * the card style from fifth.
     */
    public ComponentLambda(EntryList entryList, kotlin.jvm.functions.Function1 function1,
        Modifier composeModifier, FocusRequester focusState, SubscriptionCardStyle subscriptionCardStyle, int i) {
        this.kind = 2;
        this.first = entryList;
        this.fourth = function1;
        this.second = composeModifier;
        this.third = focusState;
        this.fifth = subscriptionCardStyle;
        this.changed = i;
    }

    /**
     * Stores the arguments in first through fifth in the order given. The caller must therefore
     * match the order the chosen branch casts; kind 3, for example, expects four Strings and then
     * a QrCodeModel. Passing kind 1, 2 or 4 here positionally does not match the typed
     * constructors' layout. A mismatch only shows up as a ClassCastException when invoke runs.
     */
    public ComponentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object $this$callToActionBadge, Object $changed) {
        Composer composer;
        // Every branch casts the second argument to Integer, so a non-Integer throws; otherwise
        // that argument is unused, and the stored changed value with bit 0 set goes to T.v_2.O.
        switch (this.kind) {
            // Kind 0 reads every slot in positional order: style, list, scroll holder, Function1,
            // then Function0.
            case 0:
                JumbotronSquareStyle jumbotronSquareStyle = (JumbotronSquareStyle) this.first;
                List list = (List) this.second;
                ScrollHolder scrollHolder = (ScrollHolder) this.third;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.fifth;
                composer = (Composer) $this$callToActionBadge;
                ((Integer) $changed).intValue();
                CallToActionLayoutKt.callToActionBadge(jumbotronSquareStyle, list, scrollHolder, function1, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.fifth;
                DialogProperties dialogProperties = (DialogProperties) this.first;
                Animatable bottomSheet = (Animatable) this.second;
                Modifier composeModifier = (Modifier) this.third;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.fourth;
                composer = (Composer) $this$callToActionBadge;
                ((Integer) $changed).getClass();
                BottomSheetKt.BottomSheetPopup(function03, dialogProperties, bottomSheet, composeModifier, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                EntryList entryList = (EntryList) this.first;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.fourth;
                Modifier composeModifier2 = (Modifier) this.second;
                FocusRequester focusState2 = (FocusRequester) this.third;
                SubscriptionCardStyle subscriptionCardStyle = (SubscriptionCardStyle) this.fifth;
                composer = (Composer) $this$callToActionBadge;
                ((Integer) $changed).getClass();
                SubscriptionsListKt.SubscriptionsList(entryList, function12, composeModifier2, focusState2, subscriptionCardStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 3 can only be reached through the generic constructor, with four Strings
            // followed by a QrCodeModel.
            case 3:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                QrCodeModel qrCodeModel = (QrCodeModel) this.fifth;
                Composer composer2 = (Composer) $this$callToActionBadge;
                Integer num = (Integer) $changed;
                num.getClass();
                PremiumComposables.PaymentMethodsSection(str, str2, str3, str4, qrCodeModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 4 and every unknown kind land here. An unknown kind whose slots hold other
            // types throws at the first cast that does not match.
            default:
                N0.a_2 header = (N0.a_2) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.fifth;
                Modifier component2 = (Modifier) this.second;
                zk.i itemsList = (zk.i) this.third;
                MutableInteractionSource variableContent = (MutableInteractionSource) this.fourth;
                Composer composer3 = (Composer) $this$callToActionBadge;
                ((Integer) $changed).getClass();
                zk.m_2.c(header, onClick, component2, itemsList, variableContent, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
