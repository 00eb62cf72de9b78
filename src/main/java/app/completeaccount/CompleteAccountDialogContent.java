package app.completeaccount;

import app.basicbutton.ButtonState;
import app.common.ColorUtils;
import app.focus.ModalState;
import app.init.DeferredProvider;
import app.links.ZeroArgFunctionRef;
import app.util3.ComposeSupportKt;

import kotlin.Unit;

import T.f0_2;
import T.m_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import androidx.lifecycle.v0_2;

import com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog.CompleteAccountDialogViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Composable body with two variants chosen by kind. 0 wraps variant 1 in the theme, and any other
 * value builds the complete-account modal from the host's view model.
 */
public final class CompleteAccountDialogContent implements Function2 {

    public final int kind;

    public final CompleteAccountScreenState host;

    public CompleteAccountDialogContent(CompleteAccountScreenState host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CompleteAccountScreenState host = this.host;
        switch (kind) {
            case 0: {
                T.n_2 composer = (T.n_2) composerArg;
                int changed = (Integer) changedArg;
                CompleteAccountScreenState.Companion companion = CompleteAccountScreenState.Companion;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        return unit;
                    }
                }
                q0_2 marker = q_2.a;
                // The theme content is this same class with kind 1 and the same host, so both
                // variants share one state holder.
                ColorUtils.Theme(null, null, b0.c_2.d(1949582712, new CompleteAccountDialogContent(host, 1), composer), composer, 384, 3);
                return unit;
            }
            default: {
                v0_2 viewModelLazy = host.viewModelLazy;
                T.n_2 composer = (T.n_2) composerArg;
                int changed = (Integer) changedArg;
                CompleteAccountScreenState.Companion companion = CompleteAccountScreenState.Companion;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        return unit;
                    }
                }
                q0_2 marker = q_2.a;
                // Each O() call reads the next remembered slot and j0 writes it. The three blocks
                // below must keep their order and run on every non-skipped composition, or slots
                // get mismatched.
                o_2 composerImpl = (o_2) composer;
                // Remembered callbacks are recreated only when their receiver changes
                boolean hostChanged = composerImpl.h(host);
                Object dismissAction = composerImpl.O();
                f0_2 empty = m_2.a;
                // The slot holds the empty marker on first composition, so a provider is created
                // and stored then, and again whenever host differs.
                if (hostChanged || dismissAction == empty) {
                    dismissAction = new DeferredProvider(host, 19);
                    composerImpl.j0(dismissAction);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissAction;
                String closeLabel = Vn.c_2.W(2132017379, composerImpl);
                // The view model is read again for each button so each remembered reference is
                // keyed on the instance it will call.
                CompleteAccountDialogViewModel closeViewModel = (CompleteAccountDialogViewModel) viewModelLazy.getValue();
                boolean closeViewModelChanged = composerImpl.h(closeViewModel);
                Object closeAction = composerImpl.O();
                if (closeViewModelChanged || closeAction == empty) {
                    ZeroArgFunctionRef closeRef = new ZeroArgFunctionRef(0, closeViewModel, CompleteAccountDialogViewModel.class, "onCloseClick", "onCloseClick()V", 0, 23);
                    composerImpl.j0(closeRef);
                    closeAction = closeRef;
                }
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) closeAction;
                ButtonState closeButton = new ButtonState(closeLabel, null, onClose, null, null, false, false, 0, 250, null);
                String refreshLabel = Vn.c_2.W(2132017381, composerImpl);
                CompleteAccountDialogViewModel refreshViewModel = (CompleteAccountDialogViewModel) viewModelLazy.getValue();
                boolean refreshViewModelChanged = composerImpl.h(refreshViewModel);
                Object refreshAction = composerImpl.O();
                if (refreshViewModelChanged || refreshAction == empty) {
                    refreshAction = new ZeroArgFunctionRef(0, refreshViewModel, CompleteAccountDialogViewModel.class, "onRefreshClick", "onRefreshClick()V", 0, 24);
                    composerImpl.j0(refreshAction);
                }
                kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshAction;
                ButtonState refreshButton = new ButtonState(refreshLabel, null, onRefresh, null, null, false, false, 0, 250, null);
                String title = Vn.c_2.W(2132017382, composerImpl);
                String description = Vn.c_2.W(2132017380, composerImpl);
                // The modal takes dismiss from the host and close and refresh from the view model.
                // Title and description are read from string resources on each composition.
                ComposeSupportKt.SlotContent(new ModalState(onDismiss, closeButton, false, 0, null, refreshButton, null, null, null, title, null, description, 1500, null), null, null, null, composerImpl, 0, 14);
                return unit;
            }
        }
    }
}
