/*
 * Builds the Compose content for the alsalor screen from its fragment. A kind-0 instance wraps a
 * kind-1 instance inside ColorUtils.Theme. Any other kind collects the view model's uiState, reads
 * the panel texts and the observer from the current TvAlsalorState, and passes them with four
 * remembered callbacks to PremiumComposables.AlsalorPanel. Both paths fall through to
 * skipToGroupEnd when the change mask and the composer allow skipping. Every instance shares the
 * one fragment, so all callbacks reach the same view model.
 */
package app.player5;

import androidx.activity.x_2;
import androidx.activity.y_2;
import androidx.compose.foundation.layout.FillElement;

import app.common.ColorUtils;
import app.layout.CallbackInvoker;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

/**
 * Renders the alsalor screen: kind 0 wraps a kind 1 renderer in ColorUtils.Theme, and any other
 * kind draws the panel.
 */
public final class PlayerScreenRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * Constructed as 0 from outside and as 1 here for the themed content; any value other than 0
     * renders the panel.
     */
    public final int kind;
    public final AlsalorFragment fragment;

    @Override
    public final Object invoke(Object composer, Object changed) {
        int intValue;
        Composer composer2;
        switch (this.kind) {
            case 0:
                composer2 = (Composer) composer;
                intValue = ((Integer) changed).intValue();
                AlsalorFragment.Companion companion = AlsalorFragment.instance;
                // Skip only when nothing changed and the composer allows skipping
                if ((intValue & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    boolean local = ComposerKt.isTraceInProgress();
                    // The inner renderer is built with kind 1, so the theme's content takes the
                    // panel path below rather than wrapping itself again.
                    ColorUtils.Theme(null, null, ComposableLambdaKt.rememberComposableLambda(-1325261937, true, new PlayerScreenRenderer(this.fragment, 1), composer2, 54), composer2, 384, 3);
                    return kotlin.Unit.INSTANCE;
                }
                // Reaching break means the group was skipped, so control goes to skipToGroupEnd
                // after the switch.
                break;
            default:
                composer2 = (Composer) composer;
                intValue = ((Integer) changed).intValue();
                AlsalorFragment.Companion companion2 = AlsalorFragment.instance;
                // Same test as kind 0: a mask of 6 gives 6 & 3 = 2 and can skip while the composer
                // is skipping, while a mask of 3 gives 3 and always draws.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    String str = null;
                    boolean local2 = ComposerKt.isTraceInProgress();
                    // collectAsState subscribes to uiState, so a new state value recomposes this
                    // block, and each read below takes the latest value.
                    State state = SnapshotStateKt.collectAsState(this.fragment.getViewModel().uiState, null, composer2, 0, 1);
                    y_2 dispatcherOwner = c.e_2.a(composer2);
                    // If no back-dispatcher owner is found, dispatcher is null, and that null is
                    // still captured by the back callback.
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
                    // The h and i texts go to the panel only while the observer j is a
                    // PlayerOverlayState; in any other state both are passed as null.
                    String str11 = ((TvAlsalorState) state.getValue()).j instanceof PlayerOverlayState ? str10 : null;
                    String str12 = ((TvAlsalorState) state.getValue()).i;
                    if (((TvAlsalorState) state.getValue()).j instanceof PlayerOverlayState) {
                        str = str12;
                    }
                    FillElement fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    boolean dispatcherChanged = composerImpl.changedInstance(dispatcher);
                    Object backAction = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A remembered callback is rebuilt only when its key instance changes or its
                    // slot is still empty; these rememberedValue calls are read by position, so
                    // their order must stay the same on every composition.
                    if (dispatcherChanged || backAction == empty) {
                        backAction = new CallbackInvoker(dispatcher, 3);
                        composerImpl.updateRememberedValue(backAction);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) backAction;
                    // The three action callbacks are keyed on the fragment instance; they send
                    // IconOne, IconTwo and IconThree in that order.
                    boolean fragmentChanged = composerImpl.changedInstance(this.fragment);
                    Object firstAction = composerImpl.rememberedValue();
                    if (fragmentChanged || firstAction == empty) {
                        firstAction = new PlayerScreenActions(this.fragment, 0);
                        composerImpl.updateRememberedValue(firstAction);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) firstAction;
                    boolean fragmentChanged2 = composerImpl.changedInstance(this.fragment);
                    Object secondAction = composerImpl.rememberedValue();
                    if (fragmentChanged2 || secondAction == empty) {
                        secondAction = new PlayerScreenActions(this.fragment, 1);
                        composerImpl.updateRememberedValue(secondAction);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) secondAction;
                    boolean fragmentChanged3 = composerImpl.changedInstance(this.fragment);
                    Object thirdAction = composerImpl.rememberedValue();
                    if (fragmentChanged3 || thirdAction == empty) {
                        thirdAction = new PlayerScreenActions(this.fragment, 2);
                        composerImpl.updateRememberedValue(thirdAction);
                    }
                    // Which panel slot each action is bound to depends on where function0,
                    // function02, function03 and thirdAction sit in this call; all four share a
                    // type, so a swap would still compile.
                    PremiumComposables.AlsalorPanel(wrappedObserver, str2, str3, str4, str5, str6, str7, function0, str8, function02, fillElement, str9, function03, str, str11, (kotlin.jvm.functions.Function0) thirdAction, composerImpl, 0);
                    return kotlin.Unit.INSTANCE;
                }
                break;
        }
        ((ComposerImpl) composer2).skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }

    public PlayerScreenRenderer(AlsalorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
