package app.player5;

import androidx.activity.x_2;
import androidx.activity.y_2;
import androidx.compose.foundation.layout.FillElement;

import app.common.ColorUtils;
import app.layout.CallbackInvoker;

/**
 * Renders the alsalor screen: kind 0 wraps a kind 1 renderer in ColorUtils.Theme, and any other
 * kind draws the panel.
 */
public final class PlayerScreenRenderer implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final AlsalorFragment fragment;

    @Override
    public final Object invoke(Object composer, Object changed) {
        int intValue;
        T.n_2 composer2;
        switch (this.kind) {
            case 0:
                composer2 = (T.n_2) composer;
                intValue = ((Integer) changed).intValue();
                AlsalorFragment.Companion companion = AlsalorFragment.instance;
                // Skip only when nothing changed and the composer allows skipping
                if ((intValue & 3) != 2 || !((T.o_2) composer2).D()) {
                    T.q0_2 local = T.q_2.a;
                    // The inner renderer is built with kind 1, so the themed content takes the
                    // panel branch.
                    ColorUtils.Theme(null, null, b0.c_2.d(-1325261937, new PlayerScreenRenderer(this.fragment, 1), composer2), composer2, 384, 3);
                    return kotlin.Unit.INSTANCE;
                }
                // Reached only when the skip test holds; falls through to the T() call after the
                // switch.
                break;
            default:
                composer2 = (T.n_2) composer;
                intValue = ((Integer) changed).intValue();
                AlsalorFragment.Companion companion2 = AlsalorFragment.instance;
                // Same skip test as kind 0.
                if ((intValue & 3) != 2 || !((T.o_2) composer2).D()) {
                    String str = null;
                    T.q0_2 local2 = T.q_2.a;
                    T.q1_2 state = T.v_2.o(this.fragment.getViewModel().uiState, composer2);
                    y_2 dispatcherOwner = c.e_2.a(composer2);
                    // With no back-dispatcher owner the dispatcher is null, and that null still
                    // goes to CallbackInvoker.
                    x_2 dispatcher = dispatcherOwner != null ? dispatcherOwner.getOnBackPressedDispatcher() : null;
                    WrappedObserver wrappedObserver = ((TvAlsalorState) state.getValue()).j;
                    String str2 = ((TvAlsalorState) state.getValue()).a;
                    String str3 = ((TvAlsalorState) state.getValue()).b;
                    String str4 = ((TvAlsalorState) state.getValue()).c;
                    String str5 = ((TvAlsalorState) state.getValue()).d;
                    String str6 = ((TvAlsalorState) state.getValue()).e;
                    String str7 = ((TvAlsalorState) state.getValue()).f;
                    String str8 = ((TvAlsalorState) state.getValue()).g;
                    String str9 = ((TvAlsalorState) state.getValue()).k;
                    String str10 = ((TvAlsalorState) state.getValue()).h;
                    // str11 and str carry h and i only when j is a PlayerOverlayState; otherwise
                    // both stay null.
                    String str11 = ((TvAlsalorState) state.getValue()).j instanceof PlayerOverlayState ? str10 : null;
                    String str12 = ((TvAlsalorState) state.getValue()).i;
                    if (((TvAlsalorState) state.getValue()).j instanceof PlayerOverlayState) {
                        str = str12;
                    }
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
                    T.o_2 composerImpl = (T.o_2) composer2;
                    boolean dispatcherChanged = composerImpl.h(dispatcher);
                    Object backAction = composerImpl.O();
                    T.f0_2 empty = T.m_2.a;
                    // Each action is rebuilt and passed to j0 when its dependency changed or the
                    // stored object is the empty marker; otherwise the object from O() is reused.
                    if (dispatcherChanged || backAction == empty) {
                        backAction = new CallbackInvoker(dispatcher, 3);
                        composerImpl.j0(backAction);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) backAction;
                    boolean fragmentChanged = composerImpl.h(this.fragment);
                    Object firstAction = composerImpl.O();
                    if (fragmentChanged || firstAction == empty) {
                        // Kinds 0, 1 and 2 map to the IconOne, IconTwo and IconThree actions.
                        firstAction = new PlayerScreenActions(this.fragment, 0);
                        composerImpl.j0(firstAction);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) firstAction;
                    boolean fragmentChanged2 = composerImpl.h(this.fragment);
                    Object secondAction = composerImpl.O();
                    if (fragmentChanged2 || secondAction == empty) {
                        secondAction = new PlayerScreenActions(this.fragment, 1);
                        composerImpl.j0(secondAction);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) secondAction;
                    boolean fragmentChanged3 = composerImpl.h(this.fragment);
                    Object thirdAction = composerImpl.O();
                    if (fragmentChanged3 || thirdAction == empty) {
                        thirdAction = new PlayerScreenActions(this.fragment, 2);
                        composerImpl.j0(thirdAction);
                    }
                    // Keep this argument order: many String and action parameters share types, so
                    // a swap still compiles.
                    PremiumComposables.AlsalorPanel(wrappedObserver, str2, str3, str4, str5, str6, str7, function0, str8, function02, fillElement, str9, function03, str, str11, (kotlin.jvm.functions.Function0) thirdAction, composerImpl, 0);
                    return kotlin.Unit.INSTANCE;
                }
                break;
        }
        ((T.o_2) composer2).T();
        return kotlin.Unit.INSTANCE;
    }

    public PlayerScreenRenderer(AlsalorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
