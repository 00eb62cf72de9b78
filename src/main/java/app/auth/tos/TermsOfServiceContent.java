package app.auth.tos;

import app.basicbutton.ButtonState;

import app.common.ColorUtils;

import app.focus.ModalState;

import app.util3.ComposeSupportKt;

import kotlin.Unit;

import T.f0_2;
import T.m_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import androidx.lifecycle.v0_2;

import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceFragment;
import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import heartbeat.ActionDispatcher;

import kotlin.reflect.KFunction;

/**
 * One class serves two composable bodies, chosen by kind, and both close over the same fragment.
 */
public final class TermsOfServiceContent implements Function2 {
    public final int kind;
    public final TermsOfServiceFragment owner;

    public TermsOfServiceContent(TermsOfServiceFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 is the themed outer layer. Any other value renders the terms modal itself.
        switch (this.kind) {
            case 0: {
                T.n_2 composer = (T.n_2) composerArg;
                int changed = (Integer) changedArg;
                TermsOfServiceFragment.Companion companion = TermsOfServiceFragment.Companion;
                // Nothing changed: let the composer skip this group
                if ((changed & 3) == 2) {
                    o_2 skippingComposer = (o_2) composer;
                    if (skippingComposer.D()) {
                        skippingComposer.T();
                        return Unit.INSTANCE;
                    }
                }
                q0_2 composeLocal = q_2.a;
                // Wraps a kind-1 instance in the theme. The fixed numeric key must stay constant
                // so recompositions map to the same lambda.
                ColorUtils.ApplyTheme(null, null, b0.c_2.d(-1856389839, new TermsOfServiceContent(this.owner, 1), composer), composer, 384, 3);
                return Unit.INSTANCE;
            }
            default: {
                v0_2 viewModelLazy = this.owner.viewModelLazy;
                T.n_2 composer2 = (T.n_2) composerArg;
                int changed2 = (Integer) changedArg;
                TermsOfServiceFragment.Companion companion2 = TermsOfServiceFragment.Companion;
                // Nothing changed: let the composer skip this group
                if ((changed2 & 3) == 2) {
                    o_2 skippingComposer = (o_2) composer2;
                    if (skippingComposer.D()) {
                        skippingComposer.T();
                        return Unit.INSTANCE;
                    }
                }
                q0_2 composeLocal = q_2.a;
                // The remembered slots are read in a fixed order: owner callback, then accept,
                // then decline. Reordering these O/j0 pairs would hand each one another slot's
                // value.
                o_2 composerImpl = (o_2) composer2;
                boolean ownerChanged = composerImpl.h(this.owner);
                TermsOfServiceFragment fragment = this.owner;
                Object ownerAction = composerImpl.O();
                f0_2 empty = m_2.a;
                // Remembered callbacks are only recreated when their receiver changes
                if (ownerChanged || ownerAction == empty) {
                    ownerAction = new ActionDispatcher(fragment, 3);
                    composerImpl.j0(ownerAction);
                }
                Function0 ownerCallback = (Function0) ownerAction;
                // The resource ids are not in display order: the body uses 2132018553 and the
                // header uses 2132018554.
                String acceptText = Vn.c_2.W(2132018551, composerImpl);
                // The view model is fetched again for each button, and each button's remembered
                // action is keyed on that instance.
                TermsOfServiceViewModel termsOfServiceViewModel = (TermsOfServiceViewModel) viewModelLazy.getValue();
                boolean acceptChanged = composerImpl.h(termsOfServiceViewModel);
                Object acceptReference = composerImpl.O();
                if (acceptChanged || acceptReference == empty) {
                    // Binds to onAcceptClick on this view model, so a new view model instance
                    // means a new action.
                    acceptReference = new TermsOfServiceActions(0, (Object) termsOfServiceViewModel, (Class) TermsOfServiceViewModel.class, "onAcceptClick", "onAcceptClick()V", 0, 1);
                    composerImpl.j0(acceptReference);
                }
                Function0 acceptAction = (Function0) (KFunction) acceptReference;
                ButtonState btnState = new ButtonState(acceptText, null, acceptAction, null, null, false, false, 0, 250, null);
                String declineText = Vn.c_2.W(2132018552, composerImpl);
                TermsOfServiceViewModel termsOfServiceViewModel2 = (TermsOfServiceViewModel) viewModelLazy.getValue();
                boolean declineChanged = composerImpl.h(termsOfServiceViewModel2);
                Object declineReference = composerImpl.O();
                if (declineChanged || declineReference == empty) {
                    // Same as accept, but bound to onDeclineClick.
                    declineReference = new TermsOfServiceActions(0, (Object) termsOfServiceViewModel2, (Class) TermsOfServiceViewModel.class, "onDeclineClick", "onDeclineClick()V", 0, 0);
                    composerImpl.j0(declineReference);
                }
                Function0 declineAction = (Function0) (KFunction) declineReference;
                ButtonState btnState2 = new ButtonState(declineText, null, declineAction, null, null, false, false, 0, 250, null);
                String headerText = Vn.c_2.W(2132018554, composerImpl);
                String bodyText = Vn.c_2.W(2132018553, composerImpl);
                // Accept and decline go in separate argument positions, so swapping them swaps the
                // buttons. ownerCallback comes from the fragment, not the view model.
                ComposeSupportKt.SlotContent(new ModalState(ownerCallback, btnState, false, 0, btnState2, null, null, null, null, headerText, null, bodyText, 1516, null), null, null, null, composerImpl, 0, 14);
                return Unit.INSTANCE;
            }
        }
    }
}
