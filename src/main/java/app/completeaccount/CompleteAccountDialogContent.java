/*
 * Draws the complete-account dialog as a Compose function of (composer, changed flags), with two
 * roles picked by kind. Kind 0 applies TornadoTheme around a remembered lambda that is a new
 * instance of this class with kind 1. Kind 1 builds the modal: a dismiss callback on the host, and
 * two buttons whose callbacks send PositiveAction or NegativeAction to the view model from
 * host.viewModelLazy. Both kinds share the host, and both return Unit.
 */
package app.completeaccount;

import accountcompletion.NegativeAction;
import accountcompletion.PositiveAction;
import app.basicbutton.ButtonState;
import app.focus.ModalState;
import app.resources3.IconIds;
import app.theme.ThemeKey;
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;
import modal.ModalContentKt;

import kotlin.Unit;


import androidx.lifecycle.ViewModelLazy;

import com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog.CompleteAccountDialogViewModel;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class CompleteAccountDialogContent implements Function2 {

    /**
     * Selects the branch in invoke: 0 sets up the theme, and any other value renders the modal
     * content.
     */
    public final int kind;

    /**
     * Supplies the view model lazy and the dismiss target. It is also the key that decides whether
     * the dismiss callback is rebuilt.
     */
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
                Composer composer = (Composer) composerArg;
                // The low two bits of changed drive skipping. For example, 6 & 3 = 2 allows a
                // skip, while 7 & 3 = 3 forces the body to run.
                int changed = (Integer) changedArg;
                CompleteAccountScreenState.Companion companion = CompleteAccountScreenState.Companion;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                boolean marker = ComposerKt.isTraceInProgress();
                // The inner lambda uses kind 1, so kind 0 only provides the theme, and the dialog
                // body is always composed inside it.
                ThemeKey.TornadoTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1949582712, true, new CompleteAccountDialogContent(host, 1), composer, 54), composer, 6);
                return unit;
            }
            default: {
                // Both button callbacks reach the view model through this lazy, so they act on the
                // instance it returns at the time of composition.
                ViewModelLazy viewModelLazy = host.viewModelLazy;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                CompleteAccountScreenState.Companion companion = CompleteAccountScreenState.Companion;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                boolean marker = ComposerKt.isTraceInProgress();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Remembered callbacks are recreated only when their receiver changes
                boolean hostChanged = composerImpl.changedInstance(host);
                // Each rememberedValue/updateRememberedValue pair uses the next slot in the
                // composition. The three callback blocks below must therefore keep their order, or
                // one block would read back another block's lambda.
                Object dismissAction = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The empty sentinel marks the first composition, when no lambda is stored yet. A
                // changed host also forces a new lambda, so an old host is never dismissed.
                if (hostChanged || dismissAction == empty) {
                    dismissAction = (kotlin.jvm.functions.Function0<Unit>) () -> { host.dismiss(); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(dismissAction);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissAction;
                String closeLabel = StringResources_androidKt.stringResource(2132017379, composerImpl, 0);
                CompleteAccountDialogViewModel closeViewModel = (CompleteAccountDialogViewModel) viewModelLazy.getValue();
                boolean closeViewModelChanged = composerImpl.changedInstance(closeViewModel);
                Object closeAction = composerImpl.rememberedValue();
                if (closeViewModelChanged || closeAction == empty) {
                    // The first button's callback sends PositiveAction. The lambda is rebuilt only
                    // when getValue returns a different view model instance.
                    kotlin.jvm.functions.Function0<Unit> closeRef = () -> { closeViewModel.onAction(PositiveAction.INSTANCE); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(closeRef);
                    closeAction = closeRef;
                }
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) closeAction;
                // Both buttons are built the same way, enabled and with the same trailing
                // arguments. Only their label and callback differ.
                ButtonState closeButton = new ButtonState(closeLabel, null, onClose, null, BasicButtonState.Enabled, false, false, 2130970192);
                String refreshLabel = StringResources_androidKt.stringResource(2132017381, composerImpl, 0);
                CompleteAccountDialogViewModel refreshViewModel = (CompleteAccountDialogViewModel) viewModelLazy.getValue();
                boolean refreshViewModelChanged = composerImpl.changedInstance(refreshViewModel);
                Object refreshAction = composerImpl.rememberedValue();
                if (refreshViewModelChanged || refreshAction == empty) {
                    // The second button's callback sends NegativeAction to the view model instance
                    // read just above.
                    refreshAction = (kotlin.jvm.functions.Function0<Unit>) () -> { refreshViewModel.onAction(NegativeAction.INSTANCE); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(refreshAction);
                }
                kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshAction;
                ButtonState refreshButton = new ButtonState(refreshLabel, null, onRefresh, null, BasicButtonState.Enabled, false, false, 2130970192);
                String title = StringResources_androidKt.stringResource(2132017382, composerImpl, 0);
                String description = StringResources_androidKt.stringResource(2132017380, composerImpl, 0);
                // The modal receives the dismiss callback, the first button, the cross icon, the
                // second button, and the title and description strings.
                ModalContentKt.ModalContent(new ModalState(onDismiss, closeButton, true, IconIds.ic_cross, null, refreshButton, null, null, null, title, null, description), null, null, null, composerImpl, 0, 14);
                return unit;
            }
        }
    }
}
