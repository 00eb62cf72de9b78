/*
 * Packs the arguments of one of two composable calls into a single Function2, so the call can run
 * later with a Composer. The first constructor sets kind 1 for TvPairingMenuKt.show, and the
 * second sets kind 0 for ChipBinder.bind. Both store their inputs in the same loosely typed
 * fields. invoke() then casts each field back to the type its kind put there and passes the values
 * on in the constructor's parameter order. Because a field means something different for each
 * kind, a constructor and its matching invoke() branch must be edited together.
 */
package pairing.tv.wiring;

import util.collections.EntryList;

import kotlin.Function;
import kotlin.Unit;


import accounts.UserAccountUrlProvider;

import com.obnomex.feature.pairing.presentation.tv.PairingFragment;


import app.ui.poster.PosterStyle;

import app.tvauth.TvPairingMenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pairingmenu.AlternativePairingMenuPane;

import chips.ChipBinder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Instances are immutable once built, so invoke() can run any number of times and reads the same
 * field values on each run.
 */
public final class PairingInvoker implements Function2 {
    // Chooses which composable invoke() renders: 0 for the chip content, 1 for the pairing menu.
    public final int kind;
    /**
     * Passed on uncast in both kinds: it holds the first Function0 given to the chip constructor,
     * or onSelectPairingMethod for the menu.
     */
    public final Function0 fourth;
    /**
     * For kind 0, first, second and third hold account URL providers. For kind 1 they hold the
     * pairing state, the entry list and the menu pane.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Kind 0 stores a Function2 here and kind 1 a Function0; Function holds either.
     */
    public final Function twelfth;
    /**
     * For kind 0, fifth to eleventh hold more URL providers. For kind 1 they hold the seven
     * Function0 callbacks from onQrClose to onSwitchToQrPairing.
     */
    public final Function fifth;
    public final Function sixth;
    public final Function seventh;
    public final Function eighth;
    public final Function ninth;
    public final Function tenth;
    public final Function eleventh;
    /**
     * Holds the Modifier from either constructor and is forwarded unchanged as the modifier
     * argument of the wrapped call.
     */
    public final Modifier composer;
    /**
     * Holds a PosterStyle for kind 0 and the test tag String for kind 1. The menu call receives
     * the tag as its clickTargetDescription argument.
     */
    public final Object extra;

    /**
     * Builds the menu variant. The order of these assignments fixes which field holds each
     * callback, and the default branch of invoke() relies on that order.
     */
    public PairingInvoker(PairingFragment.PairingState state, EntryList alternatives, AlternativePairingMenuPane menuPane, Function0 onSelectPairingMethod, Function0 onQrClose, Function0 onPhoneClose, Function0 onTvStandbyCloseGoPhone, Function0 onBackFromPhone, Function0 onDone, Function0 onDialog410Ok, Function0 onSwitchToQrPairing, Function0 onSwitchToPhonePairing, Modifier modifier, String testTag, int $changed) {
        this.kind = 1;
        this.first = state;
        this.second = alternatives;
        this.third = menuPane;
        this.fourth = onSelectPairingMethod;
        this.fifth = onQrClose;
        this.sixth = onPhoneClose;
        this.seventh = onTvStandbyCloseGoPhone;
        this.eighth = onBackFromPhone;
        this.ninth = onDone;
        this.tenth = onDialog410Ok;
        this.eleventh = onSwitchToQrPairing;
        this.twelfth = onSwitchToPhonePairing;
        this.composer = modifier;
        this.extra = testTag;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the menu branch, and the constructors only ever set 0 or 1.
        switch (this.kind) {
            case 0:
                // The fields are typed loosely, so a field holding the wrong type for this kind
                // throws ClassCastException here rather than at construction.
                UserAccountUrlProvider userAccountUrlProvider = (UserAccountUrlProvider) this.first;
                UserAccountUrlProvider userAccountUrlProvider2 = (UserAccountUrlProvider) this.second;
                UserAccountUrlProvider userAccountUrlProvider3 = (UserAccountUrlProvider) this.third;
                Function2 function2 = (Function2) this.twelfth;
                UserAccountUrlProvider userAccountUrlProvider4 = (UserAccountUrlProvider) this.fifth;
                UserAccountUrlProvider userAccountUrlProvider5 = (UserAccountUrlProvider) this.sixth;
                UserAccountUrlProvider userAccountUrlProvider6 = (UserAccountUrlProvider) this.seventh;
                UserAccountUrlProvider userAccountUrlProvider7 = (UserAccountUrlProvider) this.eighth;
                UserAccountUrlProvider userAccountUrlProvider8 = (UserAccountUrlProvider) this.ninth;
                UserAccountUrlProvider userAccountUrlProvider9 = (UserAccountUrlProvider) this.tenth;
                UserAccountUrlProvider userAccountUrlProvider10 = (UserAccountUrlProvider) this.eleventh;
                PosterStyle menuPane = (PosterStyle) this.extra;
                // obj must be the Composer of the calling composition, and obj2 must be an Integer
                // or the cast throws.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The callee receives changed flags computed from the constant 1 rather than from
                // a value stored by the constructor.
                int b = RecomposeScopeImplKt.updateChangedFlags(1);

                // The arguments go back in the chip constructor's order: fourth first, then first
                // to third, then twelfth, then fifth to eleventh.
                ChipBinder.bind(this.fourth, userAccountUrlProvider, userAccountUrlProvider2, userAccountUrlProvider3, function2, userAccountUrlProvider4, userAccountUrlProvider5, userAccountUrlProvider6, userAccountUrlProvider7, userAccountUrlProvider8, userAccountUrlProvider9, userAccountUrlProvider10, this.composer, menuPane, composer, b);
                break;
            default:
                PairingFragment.PairingState pairingState = (PairingFragment.PairingState) this.first;
                EntryList entryList = (EntryList) this.second;
                AlternativePairingMenuPane postRebindAttacher = (AlternativePairingMenuPane) this.third;
                Function0 function0 = (Function0) this.fifth;
                Function0 function02 = (Function0) this.sixth;
                Function0 function03 = (Function0) this.seventh;
                Function0 function04 = (Function0) this.eighth;
                Function0 function05 = (Function0) this.ninth;
                Function0 function06 = (Function0) this.tenth;
                Function0 function07 = (Function0) this.eleventh;
                Function0 function08 = (Function0) this.twelfth;
                String clickTargetDescription = (String) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int b2 = RecomposeScopeImplKt.updateChangedFlags(1);

                // fourth sits between the menu pane and the eight Function0 callbacks fifth to
                // twelfth, matching where onSelectPairingMethod appears in the menu constructor.
                TvPairingMenuKt.show(pairingState, entryList, postRebindAttacher, this.fourth, function0, function02, function03, function04, function05, function06, function07, function08, this.composer, clickTargetDescription, composer2, b2);
                break;
        }
        // Function2 must return a value, so both branches return Unit after the composable call
        // finishes.
        return Unit.INSTANCE;
    }

    /**
     * Builds the chip variant. The fields are filled out of parameter order, with the Function0 in
     * fourth and the Function2 in twelfth. The case 0 branch mirrors this order when it rebuilds
     * the call.
     */
    public PairingInvoker(Function0 function0, UserAccountUrlProvider userAccountUrlProvider, UserAccountUrlProvider userAccountUrlProvider2, UserAccountUrlProvider userAccountUrlProvider3, Function2 function2, UserAccountUrlProvider userAccountUrlProvider4, UserAccountUrlProvider userAccountUrlProvider5, UserAccountUrlProvider userAccountUrlProvider6, UserAccountUrlProvider userAccountUrlProvider7, UserAccountUrlProvider userAccountUrlProvider8, UserAccountUrlProvider userAccountUrlProvider9, UserAccountUrlProvider userAccountUrlProvider10, Modifier composeModifierComposer, PosterStyle posterStyle, int i) {
        this.kind = 0;
        this.fourth = function0;
        this.first = userAccountUrlProvider;
        this.second = userAccountUrlProvider2;
        this.third = userAccountUrlProvider3;
        this.twelfth = function2;
        this.fifth = userAccountUrlProvider4;
        this.sixth = userAccountUrlProvider5;
        this.seventh = userAccountUrlProvider6;
        this.eighth = userAccountUrlProvider7;
        this.ninth = userAccountUrlProvider8;
        this.tenth = userAccountUrlProvider9;
        this.eleventh = userAccountUrlProvider10;
        this.composer = composeModifierComposer;
        this.extra = posterStyle;
    }
}
