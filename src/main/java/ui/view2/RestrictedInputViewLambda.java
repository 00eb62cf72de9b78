/*
 * Function2 used as two composable lambdas for a RestrictedInputView, with the behaviour chosen by
 * type at construction. Type 0 collects the view's state flow and reads the text, the length
 * limit, the error, the keyboard flag and the keyboard options. It then builds and remembers the
 * callbacks bound to the view and draws the field through ScreenLayout.renderTextField. Type 1
 * hands the composer to the view's b method with freshly built flags.
 */
package ui.view2;

import L.t0_2;
import L.u0_2;

import kotlin.Unit;


import app.premium5.PremiumFormLambda;
import app.util.ScreenLayout;

import com.obnomex.tornado.molecule.RestrictedInputView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import heartbeat.ActionDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class RestrictedInputViewLambda implements Function2 {
    // 0 renders the input field, 1 re-runs the view's composable on recomposition.
    public final int type;
    public final RestrictedInputView view;

    public RestrictedInputViewLambda(RestrictedInputView restrictedInputView) {
        this.type = 0;
        this.view = restrictedInputView;
    }

    @Override
    public final Object invoke(Object composer, Object composable) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        RestrictedInputView view = this.view;
        switch (type) {
            case 0: {
                Composer composerScope = (Composer) composer;
                int flags = (Integer) composable;
                int stable = RestrictedInputView.$stable;
                // Low bits equal to 2 mean nothing is forced and no parameter changed, so the
                // group is skipped if the composer is skipping.
                if ((flags & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                boolean localProvider = ComposerKt.isTraceInProgress();
                State mutableState = SnapshotStateKt.collectAsState(view.stateFlow, null, composerScope, 0, 1);
                String str = ((RestrictedInputView.RestrictedInputState) mutableState.getValue()).value;
                int maxCharacters = ((RestrictedInputView.RestrictedInputState) mutableState.getValue()).length;
                String error = ((RestrictedInputView.RestrictedInputState) mutableState.getValue()).errorMessage;
                boolean shouldShowKeyboard = ((RestrictedInputView.RestrictedInputState) mutableState.getValue()).shouldShowKeyboard;
                u0_2 keyboardOptions = ((RestrictedInputView.RestrictedInputState) mutableState.getValue()).keyboardOptions;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                // The non-short-circuit | keeps both changed calls running, because each one reads
                // and updates a composer slot; with || the later slots would shift whenever the
                // state differed.
                boolean changed = composerImpl.changed(mutableState) | composerImpl.changedInstance(view);
                Object rememberedState = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // This callback depends on the current state as well as the view, so it is rebuilt
                // when either changes; the three that follow are keyed only on the view.
                if (changed || rememberedState == empty) {
                    rememberedState = new PremiumFormLambda(10, view, mutableState);
                    composerImpl.updateRememberedValue(rememberedState);
                }
                Function1 stateAction = (Function1) rememberedState;

                boolean changed2 = composerImpl.changedInstance(view);
                Object rememberedAction = composerImpl.rememberedValue();
                if (changed2 || rememberedAction == empty) {
                    rememberedAction = new RestrictedInputLambda(view, 0);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function1 viewAction = (Function1) rememberedAction;
                // The trailing 54 is binary 110110, so the second, third, fifth and sixth
                // arguments are defaulted, matching the null slots; only stateAction and
                // viewAction are supplied.
                t0_2 keyboardActions = new t0_2(stateAction, null, null, viewAction, null, null, 54, null);

                // Remember blocks read slots in call order, so all four must run in the same
                // sequence on every composition.
                boolean changed3 = composerImpl.changedInstance(view);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed3 || rememberedValue == empty) {
                    rememberedValue = new RestrictedInputLambda(view, 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                final Function1 value = (Function1) rememberedValue;

                boolean changed4 = composerImpl.changedInstance(view);
                Object rememberedDispatcher = composerImpl.rememberedValue();
                // The remembered dispatcher becomes the trailing Function0 argument of
                // renderTextField.
                if (changed4 || rememberedDispatcher == empty) {
                    rememberedDispatcher = new ActionDispatcher(view, 10);
                    composerImpl.updateRememberedValue(rememberedDispatcher);
                }

                ScreenLayout.renderTextField(str, maxCharacters, value, null, null, false, error, shouldShowKeyboard, keyboardOptions, keyboardActions, (Function0) rememberedDispatcher, composerImpl, 0);
                return unit;
            }
            default: {
                Composer composerScope = (Composer) composer;
                ((Integer) composable).intValue();
                int stable = RestrictedInputView.$stable;
                // Flags are rebuilt from 1 rather than taken from the incoming int, which is only
                // unboxed.
                view.b(RecomposeScopeImplKt.updateChangedFlags(1), composerScope);
                return unit;
            }
        }
    }

    /**
     * Selects type 1; the int only distinguishes this constructor from the other.
     */
    public RestrictedInputViewLambda(RestrictedInputView restrictedInputView, int i) {
        this.type = 1;
        this.view = restrictedInputView;
    }
}
