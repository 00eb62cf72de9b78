/*
 * Draws the terms-of-service screen for a TermsOfServiceFragment as Compose content, and kind
 * chooses which of two levels an instance draws. Kind 0 applies the app theme and passes it a
 * remembered inner lambda, which is another instance of this class with kind 1. Any other kind
 * builds a modal from four string resources and three remembered callbacks. The two buttons call
 * onAcceptClick and onDeclineClick on the fragment's view model, and the modal's first argument is
 * a dispatcher bound to the fragment. Both branches return Unit, as a Compose function of composer
 * and change flags.
 */
package app.auth.tos;

import app.basicbutton.ButtonState;

import app.common.ColorUtils;

import app.focus.ModalState;

import app.util3.ComposeSupportKt;

import kotlin.Unit;


import androidx.lifecycle.ViewModelLazy;

import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceFragment;
import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import heartbeat.ActionDispatcher;

import kotlin.reflect.KFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TermsOfServiceContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 gives the themed wrapper, and any other value gives the modal
     * body.
     */
    public final int kind;
    public final TermsOfServiceFragment owner;

    public TermsOfServiceContent(TermsOfServiceFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                TermsOfServiceFragment.Companion companion = TermsOfServiceFragment.Companion;
                // Nothing changed: let the composer skip this group
                if ((changed & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean composeLocal = ComposerKt.isTraceInProgress();
                // The inner lambda is remembered under a fixed key, so recompositions reuse the
                // same composable. Its kind of 1 sends it to the default branch.
                ColorUtils.ApplyTheme(null, null, ComposableLambdaKt.rememberComposableLambda(-1856389839, true, new TermsOfServiceContent(this.owner, 1), composer, 54), composer, 384, 3);
                return Unit.INSTANCE;
            }
            default: {
                ViewModelLazy viewModelLazy = this.owner.viewModelLazy;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                TermsOfServiceFragment.Companion companion2 = TermsOfServiceFragment.Companion;
                // Nothing changed: let the composer skip this group
                if ((changed2 & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer2;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean composeLocal = ComposerKt.isTraceInProgress();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // changedInstance records the fragment in the slot table and reports whether it
                // differs from the instance seen on the previous composition.
                boolean ownerChanged = composerImpl.changedInstance(this.owner);
                TermsOfServiceFragment fragment = this.owner;
                // Each rememberedValue call reads the next remembered slot. The three remember
                // steps (dispatcher, accept, decline) must therefore keep this order from one
                // composition to the next.
                Object ownerAction = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Remembered callbacks are only recreated when their receiver changes
                if (ownerChanged || ownerAction == empty) {
                    ownerAction = new ActionDispatcher(fragment, 3);
                    composerImpl.updateRememberedValue(ownerAction);
                }
                Function0 ownerCallback = (Function0) ownerAction;
                String acceptText = StringResources_androidKt.stringResource(2132018551, composerImpl, 0);
                TermsOfServiceViewModel termsOfServiceViewModel = (TermsOfServiceViewModel) viewModelLazy.getValue();
                boolean acceptChanged = composerImpl.changedInstance(termsOfServiceViewModel);
                Object acceptReference = composerImpl.rememberedValue();
                // A fresh bound reference to onAcceptClick is built only when the view model
                // instance changed or the slot is still empty. Otherwise the button keeps the same
                // callback object across recompositions.
                if (acceptChanged || acceptReference == empty) {
                    acceptReference = new TermsOfServiceActions(0, (Object) termsOfServiceViewModel, (Class) TermsOfServiceViewModel.class, "onAcceptClick", "onAcceptClick()V", 0, 1);
                    composerImpl.updateRememberedValue(acceptReference);
                }
                Function0 acceptAction = (Function0) (KFunction) acceptReference;
                // The accept label and its bound action; the remaining arguments go to ButtonState
                // unchanged.
                ButtonState btnState = new ButtonState(acceptText, null, acceptAction, null, null, false, false, 0, 250, null);
                String declineText = StringResources_androidKt.stringResource(2132018552, composerImpl, 0);
                TermsOfServiceViewModel termsOfServiceViewModel2 = (TermsOfServiceViewModel) viewModelLazy.getValue();
                boolean declineChanged = composerImpl.changedInstance(termsOfServiceViewModel2);
                Object declineReference = composerImpl.rememberedValue();
                // Same remember pattern as the accept button, bound to onDeclineClick instead.
                if (declineChanged || declineReference == empty) {
                    declineReference = new TermsOfServiceActions(0, (Object) termsOfServiceViewModel2, (Class) TermsOfServiceViewModel.class, "onDeclineClick", "onDeclineClick()V", 0, 0);
                    composerImpl.updateRememberedValue(declineReference);
                }
                Function0 declineAction = (Function0) (KFunction) declineReference;
                ButtonState btnState2 = new ButtonState(declineText, null, declineAction, null, null, false, false, 0, 250, null);
                String headerText = StringResources_androidKt.stringResource(2132018554, composerImpl, 0);
                String bodyText = StringResources_androidKt.stringResource(2132018553, composerImpl, 0);
                // The fragment dispatcher is the modal's first argument, and the accept button
                // comes before the decline button. headerText and bodyText fill later positions.
                ComposeSupportKt.SlotContent(new ModalState(ownerCallback, btnState, false, 0, btnState2, null, null, null, null, headerText, null, bodyText, 1516, null), null, null, null, composerImpl, 0, 14);
                return Unit.INSTANCE;
            }
        }
    }
}
